package app.editor.listeners;

import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.widget.Toast;

import java.io.File;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.ImageListPager;

/**
 * Deletes the file at index which, drops its path from the pager's list and tells the pager
 * adapter's observers that the data changed.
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
		
		// The path entry is removed only when the file delete succeeds.
		if(new File(pager.imagePaths.get(which)).delete())
		{
			pager.deleteFlag = "YES";
			Toast.makeText(pager, "Successfully Deleted.", Toast.LENGTH_SHORT).show();
			if(pager.imagePaths.size() == 0)
			{
				pager.onBackPressed();
			}
			else
			{
				pager.imagePaths.remove(which);
				// notify the pager adapter that its data changed
				l.z.a.a adapter = pager.pagerAdapter;
				synchronized(adapter)
				{
					DataSetObserver observer = adapter.b_3;
					if(observer != null)
					{
						observer.onChanged();
					}
				}
				adapter.a_3.notifyChanged();
			}
		}
	}
	
}
