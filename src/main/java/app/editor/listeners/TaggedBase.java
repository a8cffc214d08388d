/*
 * Base activity that gives each subclass a log tag set to its runtime class's full name.
 */
package app.editor.listeners;

public abstract class TaggedBase extends lib.ads.base.AdActivity
{

	public final String tag;

	public TaggedBase()
	{
		tag = getClass().getName();
	}
}
