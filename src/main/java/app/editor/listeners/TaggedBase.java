package app.editor.listeners;

public abstract class TaggedBase extends m.j.f.c
{

	public final String tag;

	public TaggedBase()
	{
		// getClass() gives the runtime subclass, so each subclass gets its own tag.
		tag = getClass().getName();
	}
}
