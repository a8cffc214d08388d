/*
 * Forwards a click on a view to the album screen's back handling, so the control acts like
 * pressing back.
 */
package app.editor.listeners;

import android.view.View;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.MyWorkAlbum;

public class BackClickListener2 implements View.OnClickListener
{

	public final MyWorkAlbum album;

	public BackClickListener2(MyWorkAlbum album) {
		this.album = album;
	}

	@Override
	public void onClick(View v)
	{
		
		album.onBackPressed();
	}
	
}
