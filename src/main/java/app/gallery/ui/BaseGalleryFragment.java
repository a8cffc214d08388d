/*
 * Abstract Fragment with no members that ImageGalleryFragment extends.
 */
package app.gallery.ui;

import androidx.fragment.app.Fragment;

public abstract class BaseGalleryFragment extends Fragment {
}
