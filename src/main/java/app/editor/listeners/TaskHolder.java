package app.editor.listeners;

/**
 * Handed to the brush picker so it can reach the loader's editor.
 */
public class TaskHolder
{

    /**
     * The loader whose editor BrushApplyTask reaches through this holder.
     */
    public final BrushThumbLoader task;

    public TaskHolder(BrushThumbLoader task)
    {
        this.task = task;
    }

}
