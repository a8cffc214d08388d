package app.editor.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.ImageListPager;

/**
 * Deletes the file of the pager's current page, drops its path from the pager's list and tells
 * the pager adapter's observers that the data changed.
 */
public class ImageDeleteListener implements DialogInterface.OnClickListener
{

	public final ImageListPager pager;

	public ImageDeleteListener(ImageListPager pager) {
		this.pager = pager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if(dialog != null)
		{
			// If dismissing throws, the method returns before anything is deleted.
			try
			{
				dialog.dismiss();
			}
			catch(Exception e)
			{
				e.printStackTrace();
				return;
			}
		}
		
		// which is the dialog button (-1), not the page. The path entry is removed only when the
		// file delete succeeds.
		if(new File(pager.imagePaths.get(pager.currentIndex)).delete())
		{
			pager.refreshFlag = "YES";
			Toast.makeText(pager, "Successfully Deleted.", Toast.LENGTH_SHORT).show();
			// Dropped before the check, so that deleting the last image closes the pager.
			pager.imagePaths.remove(pager.currentIndex);
			// notify the pager adapter that its data changed
			pager.pagerAdapter.notifyDataSetChanged();
			if(pager.imagePaths.size() == 0)
			{
				pager.onBackPressed();
			}
			else
			{
				// The pager reports a page change only when the index moves: the path of the page
				// now shown is taken here.
				pager.currentPath = pager.imagePaths.get(pager.currentIndex);
			}
		}
	}
	
}
