/*
 * Dialog button handler that dismisses the dialog. A null dialog is skipped, and any exception
 * from dismiss is printed instead of thrown.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.ImageListPager;

public class DismissListener implements DialogInterface.OnClickListener
{

	public DismissListener(ImageListPager pager) {
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{	
		if(dialog != null)
		{
			try
			{
				dialog.dismiss();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
}
