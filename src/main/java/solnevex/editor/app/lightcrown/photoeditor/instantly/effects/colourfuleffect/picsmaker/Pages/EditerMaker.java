/*
 * Drives a single-screen photo editor: the picked image is loaded by Glide for mainImage, and
 * layers such as a colour gradient, a trianglify pattern, wallpaper tiles, brush strokes, stickers
 * and bitmap overlays sit over it inside viewLayout. Every tool tab and button goes through
 * onClick, which first hides all tool trays and then opens the one for the tapped id, so only one
 * tray shows at a time. Seek-bar listeners turn slider positions into colour matrices on mainImage
 * or into gradient colours, and picker screens come back through onActivityResult with a file
 * path. Saving snapshots viewLayout to a JPEG and then clears the static sticker state that other
 * classes reach through the static fields. In onCreate, loadImage must run before viewLayout gets
 * its click listener, because loadImage is where viewLayout and most views are looked up.
 */
package solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.color.ColorAdjust;
import app.editor.listeners.AlphaSeekListener;
import app.editor.listeners.BitmapLoadListener;
import app.editor.listeners.BrushStrengthListener;
import app.editor.listeners.BrushThumbLoader;
import app.editor.listeners.CancelListener;
import app.editor.listeners.ColorMatrixListener;
import app.editor.listeners.DualAlphaSeekListener;
import app.editor.listeners.EditorBitmapTarget;
import app.editor.listeners.EditorListBinding;
import app.editor.listeners.FilterClickListener;
import app.editor.listeners.FilterSelectListener;
import app.editor.listeners.HueSeekListener;
import app.editor.listeners.OffsetSeekListener;
import app.editor.listeners.OpacitySeekListener;
import app.editor.listeners.SettingsClickListener;
import app.editor.listeners.StickerListener;
import app.editor.listeners.StyleSelectListener;
import app.editor.listeners.TaggedBase;
import app.overlay.OverlayStickerView;
import app.palette.Palette;
import app.pattern.PatternStyle;
import app.picker.ui.ColorAdapter;
import app.sprite.BrushStore;
import app.sprite.FrameSheet;
import app.sprite.Particle;
import app.sticker.StickerAdapter;
import app.util.AppUtils;
import sticker.ui.TextEditorPanel;
import sticker.ui.TextInputDialog;

import com.app.core.layer.items.Sticker;
import com.app.core.layer.items.TextSticker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.main.xiaopo.flying.logoSticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Extras.BrushsEffect.OverlayBrushView;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Extras.Tragnify.trianglify.TrianglifyView;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Extras.colorSeekBar.ColorSeekBar;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * The activity is its own click listener; every icon, tab and brush button registered in loadImage
 * reports to onClick with its view id, and the ids decide the tool.
 */
@SuppressLint({"WrongConstant", "StaticFieldLeak"})
public class EditerMaker extends TaggedBase implements View.OnClickListener {
    // These static views are reassigned by each onCreate, so they always point at the most
    // recently created editor, and code outside the class can use them without holding an
    // instance.
    public static RecyclerView frameRecycler;
    public static StickerView stickerView;
    public static TextSticker cropHandler;
    public static FrameLayout overlayLayout;
    public static String currentTag;
    public static LinearLayout colorPanel;
    public static RecyclerView effectRecycler;
    public static String lastPath;
    // Every overlay created by addBitmapOverlay is appended here; being static, it is shared by
    // all editors until onDestroy empties it.
    public static final ArrayList<View> stickerViews = new ArrayList<>();
    public static Boolean isFirstRun = Boolean.TRUE;
    public Spinner filterSpinner;
    public SeekBar saturationSeek;
    public LinearLayout filterPanel;
    public SeekBar endBlueSeek;
    public ImageView stickerAlphaImage;
    public SeekBar endGreenSeek;
    public ImageView foregroundImage;
    public SeekBar endRedSeek;
    public ImageView brushButton;
    public SeekBar stickerHueSeek;
    public ImageView mainImage;
    public SeekBar opacitySeek;
    public ConstraintLayout viewLayout;
    public SeekBar dualAlphaSeek;
    public SeekBar foregroundAlphaSeek;
    public LinearLayout gradientLayer;
    public SeekBar startBlueSeek;
    public LinearLayout adjustPanel;
    public ColorSeekBar colorSeekBar;
    public LinearLayout adjustTab;
    public SeekBar startGreenSeek;
    public LinearLayout adjustSeekTray;
    public SeekBar startRedSeek;
    public LinearLayout brushPanel;
    public TrianglifyView trianglifyView;
    public LinearLayout resetButton;
    public SeekBar offsetSeek;
    public LinearLayout closeTab;
    public RecyclerView colorRecycler;
    public LinearLayout gradientTab;
    public ColorAdapter colorAdapter;
    public LinearLayout gradientPanel;
    public RecyclerView filterRecycler;
    public LinearLayout filterTab;
    public int[] itemStates;
    public LinearLayout colorsTab;
    public LinearLayout effectPanel;
    public LinearLayout stickerAlphaPanel;
    public TextView hintView;
    public GPUImage imageProcessor;
    public LinearLayout foregroundAlphaPanel;
    public FilterAdapter filterAdapter;
    public LinearLayout wallpaperTab;
    public String imagePath;
    public LinearLayout applyButton;
    public LinearLayout frameTab;
    public LinearLayout toggleColorsTab;
    public LinearLayout textTab;
    public LinearLayout trianglifyPanel;
    public LinearLayout trianglifyTab;
    public LinearLayout extraTab;
    public LinearLayout wallpaperPanel;
    public ImageView wallpaperImage;
    public SeekBar wallpaperAlphaSeek;
    public TextView wallpaperLabel;
    public Bitmap sourceBitmap;
    public DiscreteSeekBar glowSeek;
    public DiscreteSeekBar textActionSeek;
    public RecyclerView textColorRecycler;
    public RecyclerView fontStyleRecycler;
    public RecyclerView fontRecycler;
    public DiscreteSeekBar letterSpacingSeek;
    public BrushStore brushStore;
    public RelativeLayout overlayContainer;
    public OverlayStickerView currentOverlay;
    public OverlayBrushView brushView;
    public Spinner styleSpinner;
    public RecyclerView brushRecycler;
    public SeekBar brightnessSeek;
    public SeekBar contrastSeek;
    public SeekBar exposureSeek;
    public SeekBar brushStrengthSeek;
    public SeekBar hueSeek;
    // Starting gradient channels, used only until a gradient bar moves; gradientSeekListener then
    // overwrites all six from the bars. As colours the start is (255, 126, 75) and the end (210,
    // 45, 102).
    public int blueEnd = 102;
    public int greenEnd = 45;
    public int redEnd = 210;
    public int blueStart = 75;
    public int greenStart = 126;
    public int redStart = 255;
    public final ArrayList<Object> itemList = new ArrayList<>();
    // Order matters: a name's position is the row index FilterAdapter binds and the index
    // FilterClickListener receives, and each lowercased name must match a drawable for the
    // thumbnail.
    public final String[] filterNames = new String[]{"Original", "Gamma", "Blur", "Gray", "Exposure", "Hue", "Vignette", "Sepia", "Red", "Green", "Blue", "Mono", "Sharpen", "Emboss", "Lookup", "Haze", "Sketch", "Invert"};
    // Rebuilds the top-to-bottom gradient whenever any of the six RGB bars moves; loadImage
    // attaches this one instance to all six.
    public SeekBar.OnSeekBarChangeListener gradientSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            EditerMaker.this.gradientLayer.setVisibility(View.VISIBLE);
            // All six channels are reread from their bars rather than only the one that moved, so
            // after any change the fields match the bars exactly.
            EditerMaker.this.redStart = EditerMaker.this.startRedSeek.getProgress();
            EditerMaker.this.greenStart = EditerMaker.this.startGreenSeek.getProgress();
            EditerMaker.this.blueStart = EditerMaker.this.startBlueSeek.getProgress();
            EditerMaker.this.redEnd = EditerMaker.this.endRedSeek.getProgress();
            EditerMaker.this.greenEnd = EditerMaker.this.endGreenSeek.getProgress();
            EditerMaker.this.blueEnd = EditerMaker.this.endBlueSeek.getProgress();
            // Debug line listing all six channels, for example
            // SR:255,SG:126,SB:75,ER:210,EG:45,EB:102 with the starting values.
            StringBuilder a = new StringBuilder("SR:");
            a.append(EditerMaker.this.redStart);
            a.append(",SG:");
            a.append(EditerMaker.this.greenStart);
            a.append(",SB:");
            a.append(EditerMaker.this.blueStart);
            a.append(",ER:");
            a.append(EditerMaker.this.redEnd);
            a.append(",EG:");
            a.append(EditerMaker.this.greenEnd);
            a.append(",EB:");
            a.append(EditerMaker.this.blueEnd);
            Log.e(EditerMaker.this.tag, a.toString());
            // Opaque start and end colours built from the RGB seek bars
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{((EditerMaker.this.redStart * 65536) - 16777216) + (EditerMaker.this.greenStart * 256) + EditerMaker.this.blueStart, ((EditerMaker.this.redEnd * 65536) - 16777216) + (EditerMaker.this.greenEnd * 256) + EditerMaker.this.blueEnd});
            // For channels from 0 to 255 the colour formula equals 0xFF000000 plus r shifted 16, g
            // shifted 8 and b. Example: 255, 126, 75 gives 16711680 - 16777216 + 32256 + 75 =
            // -33205, which is 0xFFFF7E4B, a fully opaque colour. A corner radius of 0 keeps the
            // layer square.
            gradientDrawable.setCornerRadius(0.0f);
            // setBackgroundDrawable is the older name for the same call and is used on releases
            // below API 21.
            if (Build.VERSION.SDK_INT >= 21) {
                EditerMaker.this.gradientLayer.setBackground(gradientDrawable);
            } else {
                EditerMaker.this.gradientLayer.setBackgroundDrawable(gradientDrawable);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };
    // Shared by the five adjustment bars and told apart by view id. Each bar runs 0 to 200 with
    // 100 as neutral, so progress - 100 gives -100 to 100. Every move starts from an identity
    // matrix and replaces the whole filter on mainImage, so the shown filter comes from the bar
    // that moved last.
    public SeekBar.OnSeekBarChangeListener adjustSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        @SuppressLint("NonConstantResourceId")
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            ImageView imageView;
            ColorFilter filter;
            // These ids are the ones loadImage gives brightnessSeek, contrastSeek, exposureSeek,
            // hueSeek and saturationSeek, in that order.
            switch (seekBar.getId()) {
                case 2131362269: {
                    Log.v(EditerMaker.this.tag, "seek_adj_brightness");
                    // At progress 100 both branches give 0, the concat below is skipped and the
                    // identity matrix leaves the image unchanged.
                    int value = progress != 100 ? progress - 100 : 0;
                    imageView = EditerMaker.this.mainImage;
                    ColorMatrix colorMatrix = new ColorMatrix();
                    float f = ColorAdjust.clamp(value, 100.0f);
                    if (f != 0.0f) {
                        // Each matrix row is R, G, B, A weights then an offset; only the offset
                        // column changes here, adding f to R, G and B on the 0 to 255 scale.
                        // Example: progress 150 gives 50, and with that value kept by
                        // ColorAdjust.clamp a pixel (100, 100, 100) becomes (150, 150, 150);
                        // progress 40 gives -60 and (40, 40, 40).
                        colorMatrix.postConcat(new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, f, 0.0f, 1.0f, 0.0f, 0.0f, f, 0.0f, 0.0f, 1.0f, 0.0f, f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
                    }
                    filter = new ColorMatrixColorFilter(colorMatrix);
                    break;
                }
                case 2131362270: {
                    Log.v(EditerMaker.this.tag, "seek_adj_contrast");
                    int value = progress != 100 ? progress - 100 : 0;
                    imageView = EditerMaker.this.mainImage;
                    ColorMatrix colorMatrix = new ColorMatrix();
                    double[] steps = ColorAdjust.CONTRAST_STEPS;
                    // The bound here is 90 and the result is truncated to an int. Negative values
                    // scale directly by 1/100, while positive values index
                    // ColorAdjust.CONTRAST_STEPS, so that table needs an entry for each value up
                    // to the bound.
                    float f = (int) ColorAdjust.clamp(value, 90.0f);
                    if (f != 0.0f) {
                        float x;
                        if (f < 0.0f) {
                            x = f / 100.0f;
                        } else {
                            float fraction = f % 1.0f;
                            int index = (int) f;
                            if (fraction == 0.0f) {
                                x = (float) steps[index];
                            } else {
                                // Interpolate between neighbouring table entries
                                float upper = (float) steps[index + 1] * fraction;
                                x = (1.0f - fraction) * (float) steps[index] + upper;
                            }
                        }
                        // Contrast scales each channel by scale = 1 + x around mid grey, and
                        // offset = -x * 127.5 keeps 127.5 fixed. Example: f = -50 gives x = -0.5, range =
                        // 127.5, scale = 0.5, offset = 63.75, so 127.5 maps to 127.5 and 255 maps to
                        // 191.25.
                        float range = x * 255.0f + 255.0f;
                        float scale = range / 255.0f;
                        float offset = (255.0f - range) * 0.5f;
                        colorMatrix.postConcat(new ColorMatrix(new float[]{scale, 0.0f, 0.0f, 0.0f, offset, 0.0f, scale, 0.0f, 0.0f, offset, 0.0f, 0.0f, scale, 0.0f, offset, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
                    }
                    filter = new ColorMatrixColorFilter(colorMatrix);
                    break;
                }
                case 2131362271: {
                    Log.v(EditerMaker.this.tag, "Exposure Adjust Seekbar");
                    int value = progress != 100 ? progress - 100 : 0;
                    imageView = EditerMaker.this.mainImage;
                    float exposure = value;
                    ColorMatrix colorMatrix = new ColorMatrix();
                    Log.v("asd", "value: " + exposure);
                    // Exposure is a pure scale of R, G and B with no offset. The factor is (value
                    // + 120) / 120, so progress 0..200 maps to 1/6..11/6, and the neutral progress
                    // of 100 gives 1.
                    float shifted = exposure + 120.0f;
                    Log.v("asd", "value: " + shifted);
                    // With the bar range of 0 to 200, shifted runs from 20 to 220 and so is never
                    // 0 for bar input; the matrix is applied on every move.
                    if (shifted != 0.0f) {
                        float scale = shifted / 120.0f;
                        // Example: progress 160 gives value 60, shifted 180 and scale 1.5, so a
                        // red of 100 becomes 150; progress 40 gives scale 0.5 and halves it.
                        colorMatrix.postConcat(new ColorMatrix(new float[]{scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
                    }
                    filter = new ColorMatrixColorFilter(colorMatrix);
                    break;
                }
                case 2131362272: {
                    Log.v(EditerMaker.this.tag, "Hue Adjust Seekbar");
                    int value = progress != 100 ? progress - 100 : 0;
                    imageView = EditerMaker.this.mainImage;
                    // The whole hue filter is built by ColorAdjust.hueFilter from the -100 to 100
                    // value; no matrix is made here.
                    filter = ColorAdjust.hueFilter(value);
                    break;
                }
                case 2131362273: {
                    Log.v(EditerMaker.this.tag, "Saturation Adjust Seekbar");
                    int value = progress != 100 ? progress - 100 : 0;
                    imageView = EditerMaker.this.mainImage;
                    ColorMatrix colorMatrix = new ColorMatrix();
                    float f = ColorAdjust.clamp(value, 100.0f);
                    if (f != 0.0f) {
                        // Negative values desaturate in a straight line while positive values
                        // count three times as much. Example: f = -100 gives saturation 0, f = -50
                        // gives 0.5, f = 50 gives 2.5.
                        float saturation = (f > 0.0f ? f * 3.0f : f) / 100.0f + 1.0f;
                        float greyShare = 1.0f - saturation;
                        // Each output channel mixes the inputs by 0.3086, 0.6094 and 0.082 times
                        // (1 - saturation), plus saturation on its own channel. At saturation 0
                        // every channel becomes 0.3086 R + 0.6094 G + 0.082 B, a grey; at 1 the
                        // matrix is the identity; above 1 the grey share goes negative and colours
                        // strengthen.
                        float redGrey = 0.3086f * greyShare;
                        float greenGrey = 0.6094f * greyShare;
                        float blueGrey = greyShare * 0.082f;
                        colorMatrix.postConcat(new ColorMatrix(new float[]{redGrey + saturation, greenGrey, blueGrey, 0.0f, 0.0f, redGrey, greenGrey + saturation, blueGrey, 0.0f, 0.0f, redGrey, greenGrey, blueGrey + saturation, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
                    }
                    filter = new ColorMatrixColorFilter(colorMatrix);
                    break;
                }
                // Bars other than the five adjustment ids leave the image filter untouched.
                default:
                    return;
            }
            imageView.setColorFilter(filter);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };
    // ColorMatrixListener holds the activity and is attached to the colour bar in loadImage; the
    // reset button puts that bar back to position 50.
    public ColorSeekBar.OnColorChangeListener colorChangeListener = new ColorMatrixListener(this);
    public ArrayList<String> paths = new ArrayList<>();
    // Set on the first brush-tool tap so BrushThumbLoader runs at most once per editor instance.
    public boolean loaded = false;

    static {
        System.loadLibrary("NativeImageProcessor");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every returning result, a cancelled one included, counts toward the shared
        // Home.clickCount.
        Home.clickCount++;
        if (requestCode == 333) {
            if (resultCode == RESULT_OK && intent != null && intent.getExtras() != null && intent.getExtras().containsKey("emoji_path")) {
                String stringExtra = intent.getStringExtra("emoji_path");
                if (stringExtra != null && stringExtra.length() != 0) {
                    Log.e(this.tag, "Result Emojis_path::" + stringExtra);
                    // Glide decodes the bitmap in the background and hands it to
                    // EditorBitmapTarget, which holds this activity; the sticker alpha panel is
                    // shown at once, before the load has finished.
                    Glide.with(this).asBitmap().load(stringExtra).into(new EditorBitmapTarget(this));
                    Log.e(this.tag, "emojis_path::" + stringExtra);
                    this.stickerAlphaPanel.setVisibility(View.VISIBLE);
                }
            }
        } else if (requestCode == 222) {
            if (resultCode == RESULT_OK && intent != null && intent.getExtras() != null && intent.getExtras().containsKey("emoji_path")) {
                String stringExtra2 = intent.getStringExtra("emoji_path");
                if (stringExtra2 != null && stringExtra2.length() != 0) {
                    // Loads the picked image directly into stickerAlphaImage without opening any
                    // panel.
                    Glide.with(this).asDrawable().load(stringExtra2).into(this.stickerAlphaImage);
                }
            }
        } else if (requestCode == 444) {
            if (resultCode == RESULT_OK && intent != null && intent.getExtras() != null && intent.getExtras().containsKey("text_path")) {
                String stringExtra3 = intent.getStringExtra("text_path");
                if (stringExtra3 != null && stringExtra3.length() != 0) {
                    try {
                        // Decoded synchronously on the calling thread; a null result from an
                        // unreadable file is skipped, and any exception is printed and dropped so
                        // the editor stays open.
                        Bitmap decodeFile = BitmapFactory.decodeFile(stringExtra3);
                        if (decodeFile != null) {
                            Log.e(this.tag, "decodeFile getHeight is " + decodeFile.getHeight());
                            Log.e(this.tag, "decodeFile getHeight is " + decodeFile.getWidth());
                            // Wraps the decoded bitmap in a new overlay view and makes it the one
                            // being edited.
                            addBitmapOverlay(decodeFile);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } else if (requestCode == 666 && resultCode == RESULT_OK && intent != null && intent.getExtras() != null && intent.getExtras().containsKey("emoji_path")) {
            String stringExtra4 = intent.getStringExtra("emoji_path");
            if (stringExtra4 != null && stringExtra4.length() != 0) {
                Log.e(this.tag, "Result Emojis_path::" + stringExtra4);
                // Each new foreground image is shown with its alpha panel opened and its alpha bar
                // set back to 255.
                Glide.with(this).asDrawable().load(stringExtra4).into(this.foregroundImage);
                this.foregroundAlphaPanel.setVisibility(View.VISIBLE);
                this.foregroundAlphaSeek.setProgress(255);
            }
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Every tap first ends edit mode on the current overlay, hides all tool trays and turns
        // brushing off, then the switch opens one tool. Most cases come in pairs: the ImageView
        // icon id and the LinearLayout tab id registered in loadImage run the same branch.
        OverlayStickerView overlay = this.currentOverlay;
        int index = 0;
        if (overlay != null) {
            overlay.setInEdit(false);
        }
        this.adjustPanel.setVisibility(View.GONE);
        this.adjustSeekTray.setVisibility(View.GONE);
        this.filterPanel.setVisibility(View.GONE);
        this.brushPanel.setVisibility(View.GONE);
        // The flag is static, so it turns brushing off for every OverlayBrushView until a brush is
        // chosen again.
        OverlayBrushView.brushDisabled = true;
        this.brushPanel.setVisibility(View.GONE);
        this.gradientPanel.setVisibility(View.GONE);
        this.trianglifyPanel.setVisibility(View.GONE);
        this.effectPanel.setVisibility(View.GONE);
        // Counts every tap, including taps on ids that no case handles.
        Home.clickCount++;
        switch (view.getId()) {
            // Adjust tool: its tab gets the selected background resource, the other six tabs are
            // cleared to colour 0, the other lists are hidden, and the adjust tray with its seek
            // bars slides in.
            case 2131362049:
            case 2131362103:
                YoYo.with(Techniques.SlideInUp).duration(500L).repeat(0).playOn(this.adjustPanel);
                this.adjustTab.setBackgroundResource(2131230818);
                this.trianglifyTab.setBackgroundColor(0);
                this.gradientTab.setBackgroundColor(0);
                this.frameTab.setBackgroundColor(0);
                this.wallpaperTab.setBackgroundColor(0);
                this.textTab.setBackgroundColor(0);
                this.filterTab.setBackgroundColor(0);
                colorPanel.setVisibility(View.GONE);
                this.colorRecycler.setVisibility(View.GONE);
                this.wallpaperAlphaSeek.setVisibility(View.GONE);
                this.wallpaperLabel.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                this.filterRecycler.setVisibility(View.GONE);
                this.adjustPanel.setVisibility(View.VISIBLE);
                this.adjustSeekTray.setVisibility(View.VISIBLE);
                return;
            // Close tab: only the colour list and colour panel are hidden here, on top of the
            // trays hidden above.
            case 2131362052:
            case 2131362111:
                this.colorRecycler.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                return;
            // Filter tool: a new FilterAdapter is set on each open, so thumbnails rebind and the
            // adapter's own progress dialog and the holders' image processor are created again.
            case 2131362053:
            case 2131362119: {
                YoYo.with(Techniques.SlideInUp).duration(500L).repeat(0).playOn(this.filterPanel);
                // A one-span GridLayoutManager set horizontal lays the filters out in a single
                // scrolling row.
                LinearLayoutManager linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                this.filterRecycler.setLayoutManager(linearLayoutManager);
                this.filterAdapter = new FilterAdapter();
                this.filterRecycler.setAdapter(this.filterAdapter);
                this.filterRecycler.setVisibility(View.VISIBLE);
                this.filterTab.setBackgroundResource(2131230818);
                this.trianglifyTab.setBackgroundColor(0);
                this.gradientTab.setBackgroundColor(0);
                this.frameTab.setBackgroundColor(0);
                this.textTab.setBackgroundColor(0);
                this.adjustTab.setBackgroundColor(0);
                this.wallpaperTab.setBackgroundColor(0);
                this.colorRecycler.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                this.wallpaperAlphaSeek.setVisibility(View.GONE);
                this.wallpaperLabel.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                this.filterPanel.setVisibility(View.VISIBLE);
                return;
            }
            // Brush tool: the tray opens every time, but thumbnails are loaded only on the first
            // open, guarded by loaded.
            case 2131362054:
            case 2131362123:
                colorPanel.setVisibility(View.GONE);
                this.colorRecycler.setVisibility(View.GONE);
                this.wallpaperAlphaSeek.setVisibility(View.GONE);
                this.brushPanel.setVisibility(View.VISIBLE);
                if (!this.loaded) {
                    new BrushThumbLoader(this).execute(new Void[0]);
                    this.loaded = true;
                }
                return;
            // Colours tab: shows the colour list without changing which tab is highlighted.
            case 2131362056:
            case 2131362125:
                colorPanel.setVisibility(View.GONE);
                this.wallpaperAlphaSeek.setVisibility(View.GONE);
                this.colorRecycler.setVisibility(View.VISIBLE);
                return;
            // Wallpaper tool: shows the colour list with the wallpaper alpha bar and label,
            // highlights its tab and fills the list with a fresh set of tile ids.
            case 2131362058:
            case 2131362132: {
                YoYo.with(Techniques.SlideInUp).duration(500L).repeat(0).playOn(this.wallpaperPanel);
                this.colorRecycler.setVisibility(View.VISIBLE);
                this.wallpaperAlphaSeek.setVisibility(View.VISIBLE);
                this.wallpaperLabel.setVisibility(View.VISIBLE);
                frameRecycler.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                this.filterRecycler.setVisibility(View.GONE);
                this.wallpaperTab.setBackgroundResource(2131230818);
                this.trianglifyTab.setBackgroundColor(0);
                this.gradientTab.setBackgroundColor(0);
                this.frameTab.setBackgroundColor(0);
                this.textTab.setBackgroundColor(0);
                this.adjustTab.setBackgroundColor(0);
                this.filterTab.setBackgroundColor(0);
                // index is still 0 here because every case returns, so the loop collects 95 ids
                // for drawables clr_0 to clr_94; getIdentifier gives 0 for any name with no
                // drawable.
                ArrayList wallArrList = new ArrayList<>();
                for (; index <= 94; index++) {
                    wallArrList.add(Integer.valueOf(getResources().getIdentifier("clr_" + index, "drawable", getPackageName())));
                }
                // EditorListBinding pairs the activity with the id list, and a new ColorAdapter
                // replaces the previous one on each open.
                this.colorAdapter = new ColorAdapter(this, new EditorListBinding(this, wallArrList));
                this.colorRecycler.setAdapter(this.colorAdapter);
                return;
            }
            // Frame tool: slides in the static frame list, whose StickerAdapter was set in
            // onCreate, and hides the other lists.
            case 2131362062:
            case 2131362141:
                YoYo.with(Techniques.SlideInUp).duration(500L).repeat(0).playOn(frameRecycler);
                frameRecycler.setVisibility(View.VISIBLE);
                colorPanel.setVisibility(View.GONE);
                this.wallpaperAlphaSeek.setVisibility(View.GONE);
                this.wallpaperLabel.setVisibility(View.GONE);
                this.colorRecycler.setVisibility(View.GONE);
                this.filterRecycler.setVisibility(View.GONE);
                this.frameTab.setBackgroundResource(2131230818);
                this.trianglifyTab.setBackgroundColor(0);
                this.gradientTab.setBackgroundColor(0);
                this.wallpaperTab.setBackgroundColor(0);
                this.textTab.setBackgroundColor(0);
                this.adjustTab.setBackgroundColor(0);
                this.filterTab.setBackgroundColor(0);
                return;
            // Toggles the colour list: GONE becomes VISIBLE and VISIBLE becomes GONE, while
            // INVISIBLE is left as it is.
            case 2131362063:
            case 2131362142:
                if (this.colorRecycler.getVisibility() == View.GONE) {
                    this.colorRecycler.setVisibility(View.VISIBLE);
                } else if (this.colorRecycler.getVisibility() == View.VISIBLE) {
                    this.colorRecycler.setVisibility(View.GONE);
                }
                return;
            // Text tool: opens TextInputDialog with the default typeface and a colour resource,
            // builds a TextEditorPanel over the text seek bars and lists, and raises the keyboard.
            case 2131362064:
            case 2131362143:
                YoYo.with(Techniques.SlideInUp).duration(500L).repeat(0).playOn(colorPanel);
                this.textTab.setBackgroundResource(2131230818);
                this.trianglifyTab.setBackgroundColor(0);
                this.gradientTab.setBackgroundColor(0);
                this.frameTab.setBackgroundColor(0);
                this.wallpaperTab.setBackgroundColor(0);
                this.adjustTab.setBackgroundColor(0);
                this.filterTab.setBackgroundColor(0);
                this.colorRecycler.setVisibility(View.GONE);
                this.wallpaperAlphaSeek.setVisibility(View.GONE);
                this.wallpaperLabel.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                this.filterRecycler.setVisibility(View.GONE);
                new TextInputDialog(this).show(Typeface.DEFAULT, getResources().getColor(2131099673));
                new TextEditorPanel(this, this.glowSeek, this.letterSpacingSeek, this.textActionSeek, this.fontRecycler, this.fontStyleRecycler, this.textColorRecycler);
                ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(2, 0);
                return;
            // Brush delete: wipes every stroke from the brush layer.
            case 2131362087: {
                Log.e(this.tag, ":::layMagicBrushDelete");
                OverlayBrushView overlayBrush = this.brushView;
                Bitmap bitmap = overlayBrush.brushBitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    // CLEAR mode zeroes every pixel whatever colour is passed, leaving the brush
                    // bitmap fully transparent; the recycled check keeps drawing off a freed
                    // bitmap.
                    new Canvas(overlayBrush.brushBitmap).drawColor(-16711936, PorterDuff.Mode.CLEAR);
                    overlayBrush.setImageBitmap(overlayBrush.brushBitmap);
                }
                // Both lists are cleared together so that a later undo finds nothing to remove.
                overlayBrush.usedBrushes.clear();
                overlayBrush.strokes.clear();
                return;
            }
            // Brush close: turns brushing off and hides the brush tray.
            case 2131362088:
                OverlayBrushView.brushDisabled = true;
                this.brushPanel.setVisibility(View.GONE);
                return;
            case 2131362089: {
                // Undo the last stroke by redrawing all remaining strokes
                OverlayBrushView overlayBrush = this.brushView;
                // strokes and usedBrushes run in parallel, entry k of usedBrushes being the brush
                // for stroke k, so the newest entry is dropped from both.
                if (!overlayBrush.strokes.isEmpty()) {
                    // The selected brush is saved first because replaying sets each stroke's own
                    // brush; it is restored after the loop so the next stroke uses the selection.
                    FrameSheet currentBrush = overlayBrush.currentBrush;
                    overlayBrush.strokes.pop();
                    List<FrameSheet> usedBrushes = overlayBrush.usedBrushes;
                    usedBrushes.remove(usedBrushes.size() - 1);
                    Canvas canvas = new Canvas(overlayBrush.brushBitmap);
                    // The layer is cleared and every remaining stroke redrawn from its particles,
                    // rather than erasing only the last stroke's pixels.
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    // drawPoint gets the ratio of bitmap size to view size on each axis. Example:
                    // a 1080-pixel-wide bitmap in a 540-pixel-wide view gives 2.0.
                    float width = (float) canvas.getWidth() / overlayBrush.getWidth();
                    float height = (float) canvas.getHeight() / overlayBrush.getHeight();
                    for (List<Particle> stroke : overlayBrush.strokes) {
                        // index starts at 0 because every earlier case returns, and it walks
                        // usedBrushes in step with strokes.
                        FrameSheet brush = overlayBrush.usedBrushes.get(index);
                        // A null brush entry keeps whichever brush was set for the previous
                        // stroke.
                        if (brush != null) {
                            overlayBrush.setBrushResFoundMap(brush);
                        }
                        for (Particle particle : stroke) {
                            overlayBrush.drawPoint(canvas, particle, width, height);
                        }
                        index++;
                    }
                    overlayBrush.setBrushResFoundMap(currentBrush);
                    overlayBrush.setImageBitmap(overlayBrush.brushBitmap);
                }
                return;
            }
            // Exit asks for confirmation first; the back button uses the same dialog.
            case 2131362105:
                showExitDialog();
                return;
            // Reset: removes the colour filter, hides the tray, and returns the five bars to
            // neutral 100 and the colour bar to 50. setProgress calls adjustSeekListener only when
            // the value changes, and at 100 the brightness, contrast, exposure and saturation
            // cases give identity matrices.
            case 2131362107:
                this.mainImage.setColorFilter(0);
                this.adjustSeekTray.setVisibility(View.GONE);
                this.mainImage.setColorFilter(null);
                this.brightnessSeek.setProgress(100);
                this.contrastSeek.setProgress(100);
                this.saturationSeek.setProgress(100);
                this.exposureSeek.setProgress(100);
                this.hueSeek.setProgress(100);
                this.colorSeekBar.setColorBarPosition(50);
                return;
            // Gradient tool: shows the effect panel with the gradient tray and hides the
            // trianglify tray and view.
            case 2131362112:
                YoYo.with(Techniques.SlideInUp).duration(500L).repeat(0).playOn(this.gradientPanel);
                this.gradientTab.setBackgroundResource(2131230818);
                this.trianglifyTab.setBackgroundColor(0);
                this.wallpaperTab.setBackgroundColor(0);
                this.frameTab.setBackgroundColor(0);
                this.textTab.setBackgroundColor(0);
                this.adjustTab.setBackgroundColor(0);
                this.filterTab.setBackgroundColor(0);
                this.colorRecycler.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                this.wallpaperAlphaSeek.setVisibility(View.GONE);
                this.wallpaperLabel.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                this.filterRecycler.setVisibility(View.GONE);
                this.effectPanel.setVisibility(View.VISIBLE);
                this.gradientPanel.setVisibility(View.VISIBLE);
                this.trianglifyPanel.setVisibility(View.GONE);
                this.trianglifyView.setVisibility(View.GONE);
                return;
            // Save: asks for storage read and write through Dexter; with onSameThread the result
            // callbacks run on the thread that called check.
            case 2131362128:
                Dexter.withActivity(this).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // Borders and icons are hidden before the snapshot so they are not drawn
                        // into the saved image; this runs even when permission is refused.
                        StickerView stickerView1 = EditerMaker.stickerView;
                        stickerView1.showBorder = false;
                        stickerView1.showIcons = false;
                        stickerView1.invalidate();
                        // Saving runs only when both permissions are granted; a permanent denial
                        // is handled separately below.
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            OverlayStickerView currentSticker = StickerAdapter.currentSticker;
                            if (currentSticker != null) {
                                currentSticker.setInEdit(false);
                            }
                            EditerMaker editerMaker = EditerMaker.this;
                            ViewGroup layout = editerMaker.viewLayout;
                            try {
                                // Creates a folder under the storage root and a sub-folder of the
                                // public Pictures directory; the file goes in the sub-folder,
                                // named IMG_ plus the current time in milliseconds, with a .jpg
                                // extension.
                                File folder = new File(Environment.getExternalStorageDirectory(), "Light Photo Editor");
                                if (!folder.exists()) {
                                    folder.mkdirs();
                                }
                                File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                                File ff = new File(file, "LightPhotoEditor");
                                String string = ff + "/IMG_" + System.currentTimeMillis() + ".jpg";
                                ff.mkdir();
                                try {
                                    file.mkdirs();
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                                // The drawing cache is copied with createBitmap before the cache
                                // is turned off, since turning it off can release the cache
                                // bitmap.
                                layout.setDrawingCacheEnabled(true);
                                Bitmap snapshot = Bitmap.createBitmap(layout.getDrawingCache());
                                layout.setDrawingCacheEnabled(false);
                                FileOutputStream fileOutputStream = new FileOutputStream(string);
                                // The JPEG is written at quality 100. The path is handed to
                                // ShareImage as the "image_uri" extra.
                                snapshot.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                                // The media scanner broadcast lets gallery apps see the new file.
                                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                intent.setData(Uri.fromFile(new File(string)));
                                editerMaker.sendBroadcast(intent);
                                Intent shareIntent = new Intent(editerMaker, ShareImage.class);
                                shareIntent.putExtra("image_uri", string);
                                editerMaker.startActivity(shareIntent);
                            } catch (Throwable th) {
                                th.printStackTrace();
                                // A failed save keeps the stickers, so the edit can be saved again.
                                Toast.makeText(editerMaker, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Runs after a successful save. The static sticker list is emptied and
                            // the active sticker released, so the next editor starts without them.
                            StickerView stickerView2 = EditerMaker.stickerView;
                            StickerView.stickers.clear();
                            Sticker activeSticker = StickerView.activeSticker;
                            if (activeSticker != null) {
                                activeSticker.release();
                                StickerView.activeSticker = null;
                            }
                            stickerView2.invalidate();
                        }
                        // Checked after the save branch; a permanent denial shows a dialog whose
                        // buttons use SettingsClickListener and CancelListener, each holding the
                        // activity.
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            EditerMaker editerMaker = EditerMaker.this;
                            AlertDialog.Builder builder = new AlertDialog.Builder(editerMaker);
                            builder.setTitle("Need Permissions");
                            builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
                            SettingsClickListener settingsClickListener = new SettingsClickListener(editerMaker);
                            builder.setPositiveButton("GOTO SETTINGS", settingsClickListener);
                            CancelListener cancelListener = new CancelListener(editerMaker);
                            builder.setNegativeButton("Cancel", cancelListener);
                            builder.create().show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError dexterError) {
                        Toast.makeText(EditerMaker.this.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                    }
                }).onSameThread().check();
                return;
            // Apply: bakes the current colour filter into pixels by capturing the filtered view,
            // then clearing the filter and showing the captured bitmap. If capture throws, bitmap
            // is null and the view is left with no image.
            case 2131362135: {
                ImageView imageView = this.mainImage;
                Bitmap bitmap;
                try {
                    imageView.setDrawingCacheEnabled(true);
                    imageView.buildDrawingCache();
                    bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
                    imageView.destroyDrawingCache();
                    imageView.setDrawingCacheEnabled(false);
                } catch (Exception e4) {
                    e4.printStackTrace();
                    bitmap = null;
                }
                this.mainImage.setColorFilter(null);
                this.mainImage.setImageBitmap(bitmap);
                this.adjustSeekTray.setVisibility(View.GONE);
                return;
            }
            // Trianglify tool: the mirror of the gradient case, showing the trianglify tray and
            // view and hiding the gradient tray.
            case 2131362147:
                YoYo.with(Techniques.SlideInUp).duration(500L).repeat(0).playOn(this.trianglifyPanel);
                this.trianglifyTab.setBackgroundResource(2131230818);
                this.wallpaperTab.setBackgroundColor(0);
                this.gradientTab.setBackgroundColor(0);
                this.frameTab.setBackgroundColor(0);
                this.textTab.setBackgroundColor(0);
                this.adjustTab.setBackgroundColor(0);
                this.filterTab.setBackgroundColor(0);
                this.colorRecycler.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                this.wallpaperAlphaSeek.setVisibility(View.GONE);
                this.wallpaperLabel.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                this.filterRecycler.setVisibility(View.GONE);
                this.effectPanel.setVisibility(View.VISIBLE);
                this.gradientPanel.setVisibility(View.GONE);
                this.trianglifyPanel.setVisibility(View.VISIBLE);
                this.trianglifyView.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558455);
        loadBannerAd((AdView) findViewById(R.id.adView));
        lib.ads.helper.AdHelper.loadAds(this, null);
        this.filterRecycler = (RecyclerView) findViewById(2131362240);
        this.itemStates = new int[this.itemList.size()];
        for (int i = 0; i < this.itemList.size(); i++) {
            this.itemStates[i] = 0;
        }
        this.wallpaperImage = (ImageView) findViewById(2131362077);
        this.wallpaperAlphaSeek = (SeekBar) findViewById(2131362249);
        this.wallpaperLabel = (TextView) findViewById(2131362589);
        this.wallpaperPanel = (LinearLayout) findViewById(2131362120);
        frameRecycler = (RecyclerView) findViewById(2131362244);
        // The int setAlpha of ImageView takes 0 to 255 and the bar value is multiplied by 25:
        // progress 4 gives 100, progress 10 gives 250. The listener below uses the same formula,
        // so the image follows the bar.
        this.wallpaperImage.setAlpha(this.wallpaperAlphaSeek.getProgress() * 25);
        this.wallpaperAlphaSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EditerMaker.this.wallpaperImage.setAlpha(progress * 25);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.glowSeek = (DiscreteSeekBar) findViewById(2131362595);
        this.letterSpacingSeek = (DiscreteSeekBar) findViewById(2131362591);
        this.textActionSeek = (DiscreteSeekBar) findViewById(2131362590);
        this.fontRecycler = (RecyclerView) findViewById(2131362241);
        this.fontStyleRecycler = (RecyclerView) findViewById(2131362554);
        this.textColorRecycler = (RecyclerView) findViewById(2131362242);
        colorPanel = (LinearLayout) findViewById(2131361881);
        effectRecycler = (RecyclerView) findViewById(2131362243);
        // stickerView is static, and its operationListener is a StickerListener holding this
        // activity.
        stickerView = (StickerView) findViewById(2131362534);
        effectRecycler = (RecyclerView) findViewById(2131362243);
        stickerView.operationListener = new StickerListener(this);
        overlayLayout = (FrameLayout) findViewById(2131362236);
        this.colorRecycler = (RecyclerView) findViewById(2131361821);
        // Both lists scroll horizontally.
        this.colorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        frameRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The frame list gets a StickerAdapter for the Frame category.
        frameRecycler.setAdapter(new StickerAdapter(this, "Frame"));
        AppUtils.isNetworkAvailable(this);
        // loadImage starts the background image load and assigns viewLayout and most other views.
        loadImage();
        if (Home.clickCount >= 10) {
            AppUtils.isNetworkAvailable(this);
        }
        // Tapping the canvas background deselects: the overlay sticker leaves edit mode, sticker
        // borders and icons are hidden, and the colour panel closes.
        this.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OverlayStickerView currentSticker = StickerAdapter.currentSticker;
                if (currentSticker != null) {
                    currentSticker.setInEdit(false);
                }
                StickerView stickerView1 = EditerMaker.stickerView;
                stickerView1.showBorder = false;
                stickerView1.showIcons = false;
                stickerView1.invalidate();
                colorPanel.setVisibility(View.GONE);
            }
        });
    }

    // Needs an image_uri extra, since Uri.parse throws NullPointerException for a null string;
    // imgPath is optional and only stored in imagePath.
    public void loadImage() {
        this.mainImage = (ImageView) findViewById(2131362055);
        Intent intent = getIntent();
        Uri imageUri = Uri.parse(intent.getStringExtra("image_uri"));
        this.imagePath = intent.getStringExtra("imgPath");
        // submit loads the bitmap in the background and reports success or failure to
        // BitmapLoadListener, which holds the activity; nothing here waits for it.
        RequestBuilder<Bitmap> request = Glide.with(this).asBitmap().load(imageUri);
        BitmapLoadListener loadListener = new BitmapLoadListener(this);
        request.listener(loadListener).submit();
        this.viewLayout = (ConstraintLayout) findViewById(2131362092);
        this.overlayContainer = (RelativeLayout) findViewById(2131361917);
        this.stickerAlphaImage = (ImageView) findViewById(2131362013);
        this.foregroundImage = (ImageView) findViewById(2131362050);
        ((ImageView) findViewById(2131362062)).setOnClickListener(this);
        ((ImageView) findViewById(2131362056)).setOnClickListener(this);
        ((ImageView) findViewById(2131362065)).setOnClickListener(this);
        ((ImageView) findViewById(2131362063)).setOnClickListener(this);
        ((ImageView) findViewById(2131362052)).setOnClickListener(this);
        ((ImageView) findViewById(2131362064)).setOnClickListener(this);
        ((ImageView) findViewById(2131362049)).setOnClickListener(this);
        ((ImageView) findViewById(2131362058)).setOnClickListener(this);
        this.stickerAlphaPanel = (LinearLayout) findViewById(2131362130);
        this.foregroundAlphaPanel = (LinearLayout) findViewById(2131362131);
        this.opacitySeek = (SeekBar) findViewById(2131362278);
        this.stickerHueSeek = (SeekBar) findViewById(2131362277);
        this.hintView = findViewById(R.id.sticker_hint);
        this.foregroundAlphaSeek = (SeekBar) findViewById(2131362280);
        this.effectPanel = (LinearLayout) findViewById(2131362129);
        this.dualAlphaSeek = (SeekBar) findViewById(2131362279);
        // The four overlay bars each get their own listener class holding the activity: opacity,
        // dual alpha, foreground alpha and sticker hue.
        this.opacitySeek.setOnSeekBarChangeListener(new OpacitySeekListener(this));
        this.dualAlphaSeek.setOnSeekBarChangeListener(new DualAlphaSeekListener(this));
        this.foregroundAlphaSeek.setOnSeekBarChangeListener(new AlphaSeekListener(this));
        this.stickerHueSeek.setOnSeekBarChangeListener(new HueSeekListener(this));
        ((LinearLayout) findViewById(2131362105)).setOnClickListener(this);
        ((LinearLayout) findViewById(2131362128)).setOnClickListener(this);
        this.frameTab = (LinearLayout) findViewById(2131362141);
        this.closeTab = (LinearLayout) findViewById(2131362111);
        this.textTab = (LinearLayout) findViewById(2131362143);
        this.adjustTab = (LinearLayout) findViewById(2131362103);
        this.wallpaperTab = (LinearLayout) findViewById(2131362132);
        this.colorsTab = (LinearLayout) findViewById(2131362125);
        this.extraTab = (LinearLayout) findViewById(2131362149);
        this.toggleColorsTab = (LinearLayout) findViewById(2131362142);
        this.colorsTab.setOnClickListener(this);
        this.extraTab.setOnClickListener(this);
        this.toggleColorsTab.setOnClickListener(this);
        this.frameTab.setOnClickListener(this);
        this.closeTab.setOnClickListener(this);
        this.textTab.setOnClickListener(this);
        this.adjustTab.setOnClickListener(this);
        this.wallpaperTab.setOnClickListener(this);
        this.filterTab = (LinearLayout) findViewById(2131362119);
        this.filterTab.setOnClickListener(this);
        ((ImageView) findViewById(2131362053)).setOnClickListener(this);
        this.filterPanel = (LinearLayout) findViewById(2131361991);
        this.brightnessSeek = (SeekBar) findViewById(2131362269);
        this.contrastSeek = (SeekBar) findViewById(2131362270);
        this.saturationSeek = (SeekBar) findViewById(2131362273);
        this.exposureSeek = (SeekBar) findViewById(2131362271);
        this.hueSeek = (SeekBar) findViewById(2131362272);
        // All five adjustment bars share adjustSeekListener, which tells them apart by id.
        this.brightnessSeek.setOnSeekBarChangeListener(this.adjustSeekListener);
        this.contrastSeek.setOnSeekBarChangeListener(this.adjustSeekListener);
        this.saturationSeek.setOnSeekBarChangeListener(this.adjustSeekListener);
        this.exposureSeek.setOnSeekBarChangeListener(this.adjustSeekListener);
        this.hueSeek.setOnSeekBarChangeListener(this.adjustSeekListener);
        this.colorSeekBar = (ColorSeekBar) findViewById(2131362282);
        this.colorSeekBar.setOnColorChangeListener(this.colorChangeListener);
        this.adjustSeekTray = (LinearLayout) findViewById(2131362104);
        this.resetButton = (LinearLayout) findViewById(2131362107);
        this.applyButton = (LinearLayout) findViewById(2131362135);
        this.resetButton.setOnClickListener(this);
        this.applyButton.setOnClickListener(this);
        this.adjustPanel = (LinearLayout) findViewById(2131362102);
        // Range 0 to 200 with neutral 100, matching the progress - 100 mapping in
        // adjustSeekListener; since the listener is already attached, these calls can fire it with
        // neutral values.
        this.brightnessSeek.setMax(200);
        this.brightnessSeek.setProgress(100);
        this.contrastSeek.setMax(200);
        this.contrastSeek.setProgress(100);
        this.saturationSeek.setMax(200);
        this.saturationSeek.setProgress(100);
        this.exposureSeek.setMax(200);
        this.exposureSeek.setProgress(100);
        this.hueSeek.setMax(200);
        this.hueSeek.setProgress(100);
        this.colorSeekBar.setColorBarPosition(50);
        this.brushPanel = (LinearLayout) findViewById(2131362106);
        this.brushPanel.setVisibility(View.GONE);
        // BrushStore is a static singleton, created by the first editor and reused by later ones.
        if (BrushStore.instance == null) {
            BrushStore.instance = new BrushStore(this);
        }
        this.brushStore = BrushStore.instance;
        this.brushView = (OverlayBrushView) findViewById(2131361910);
        ((LinearLayout) findViewById(2131362087)).setOnClickListener(this);
        ((LinearLayout) findViewById(2131362089)).setOnClickListener(this);
        ((LinearLayout) findViewById(2131362088)).setOnClickListener(this);
        this.brushRecycler = (RecyclerView) findViewById(2131361909);
        // Made vertical, then set horizontal: the brush list scrolls horizontally.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.brushRecycler.setLayoutManager(linearLayoutManager2);
        this.brushRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        LinearLayout lFrame = (LinearLayout) findViewById(2131362123);
        this.brushButton = (ImageView) findViewById(2131362054);
        lFrame.setOnClickListener(this);
        this.brushButton.setOnClickListener(this);
        this.gradientLayer = (LinearLayout) findViewById(2131362101);
        this.gradientTab = (LinearLayout) findViewById(2131362112);
        this.trianglifyTab = (LinearLayout) findViewById(2131362147);
        this.gradientTab.setOnClickListener(this);
        this.trianglifyTab.setOnClickListener(this);
        this.gradientPanel = (LinearLayout) findViewById(2131362113);
        this.trianglifyPanel = (LinearLayout) findViewById(2131362145);
        // All six gradient bars share gradientSeekListener.
        this.startRedSeek = (SeekBar) findViewById(2131362284);
        this.startGreenSeek = (SeekBar) findViewById(2131362283);
        this.startBlueSeek = (SeekBar) findViewById(2131362281);
        this.startRedSeek.setOnSeekBarChangeListener(this.gradientSeekListener);
        this.startGreenSeek.setOnSeekBarChangeListener(this.gradientSeekListener);
        this.startBlueSeek.setOnSeekBarChangeListener(this.gradientSeekListener);
        this.endRedSeek = (SeekBar) findViewById(2131362276);
        this.endGreenSeek = (SeekBar) findViewById(2131362275);
        this.endBlueSeek = (SeekBar) findViewById(2131362274);
        this.endRedSeek.setOnSeekBarChangeListener(this.gradientSeekListener);
        this.endGreenSeek.setOnSeekBarChangeListener(this.gradientSeekListener);
        this.endBlueSeek.setOnSeekBarChangeListener(this.gradientSeekListener);
        this.gradientPanel.setVisibility(View.GONE);
        this.trianglifyPanel.setVisibility(View.GONE);
        this.trianglifyView = (TrianglifyView) findViewById(2131362586);
        this.trianglifyView.setDrawingCacheEnabled(true);
        this.brushStrengthSeek = (SeekBar) findViewById(2131361919);
        this.offsetSeek = (SeekBar) findViewById(2131362604);
        this.filterSpinner = (Spinner) findViewById(2131361935);
        this.styleSpinner = (Spinner) findViewById(2131362214);
        this.brushStrengthSeek.setOnSeekBarChangeListener(new BrushStrengthListener(this));
        this.offsetSeek.setOnSeekBarChangeListener(new OffsetSeekListener(this));
        // Spinner entries are the Palette names in declaration order, and FilterSelectListener
        // receives the same array in that order.
        Palette[] palettes = Palette.values();
        ArrayList arrayList = new ArrayList<>(palettes.length);
        for (Palette palette : palettes) {
            arrayList.add(palette.name());
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, arrayList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.filterSpinner.setAdapter(arrayAdapter);
        this.filterSpinner.setOnItemSelectedListener(new FilterSelectListener(this, palettes));
        // Style entries use toString, and StyleSelectListener receives the same list of names.
        PatternStyle[] styles = PatternStyle.values();
        ArrayList arrayList2 = new ArrayList<>(styles.length);
        for (PatternStyle style : styles) {
            arrayList2.add(style.toString());
        }
        ArrayAdapter arrayAdapter2 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, arrayList2);
        arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.styleSpinner.setAdapter(arrayAdapter2);
        this.styleSpinner.setOnItemSelectedListener(new StyleSelectListener(this, arrayList2));
        // 0.39215687 is 100/255, so both pattern layers start at about 39 percent opacity over the
        // image.
        this.gradientLayer.setAlpha(0.39215687f);
        this.trianglifyView.setAlpha(0.39215687f);
        this.viewLayout.invalidate();
        overlayLayout.invalidate();
        this.mainImage.setColorFilter(null);
    }

    // Yes finishes the activity and then empties the static sticker list and releases the active
    // sticker, as a successful save does; No only closes the dialog.
    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to exit without saving image ?");
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                EditerMaker.this.finish();
                StickerView stickerView2 = EditerMaker.stickerView;
                StickerView.stickers.clear();
                Sticker activeSticker = StickerView.activeSticker;
                if (activeSticker != null) {
                    activeSticker.release();
                    StickerView.activeSticker = null;
                }
                stickerView2.invalidate();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.create().show();
    }

    // A null bitmap is ignored. The overlay fills the container, -1 being MATCH_PARENT, and rule
    // 13 centres it; the previous current overlay leaves edit mode and the new one enters it.
    // Exceptions are printed and swallowed, so an inner failure can leave the view added and
    // listed without being made current.
    public void addBitmapOverlay(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                OverlayStickerView overlayView = new OverlayStickerView(this);
                overlayView.setBitmap(bitmap);
                overlayView.setOperationListener(new OverlayStickerView.OperationListener() {
                });
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                layoutParams.addRule(13);
                this.overlayContainer.addView(overlayView, layoutParams);
                // The static list keeps every overlay added, until an editor is destroyed.
                stickerViews.add(overlayView);
                try {
                    OverlayStickerView previous = this.currentOverlay;
                    if (previous != null) {
                        previous.setInEdit(false);
                    }
                    this.currentOverlay = overlayView;
                    overlayView.setInEdit(true);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stickerViews.clear();
    }

    // Binds one thumbnail and label per filterNames entry; a tap on a thumbnail goes to
    // FilterClickListener with this adapter and the row position.
    public class FilterAdapter extends RecyclerView.Adapter {
        public final EditerMaker maker = EditerMaker.this;
        // ImageProcessTask hides it after each filter; the task shows and dismisses its own dialog.
        public final ProgressDialog loader = new ProgressDialog(EditerMaker.this);

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
            FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
            // The thumbnail resource is drawable/ plus the lowercased name, so Sepia looks up
            // drawable/sepia; getIdentifier gives 0 when no such drawable exists.
            StringBuilder drawableName = new StringBuilder("drawable/");
            drawableName.append(EditerMaker.this.filterNames[i].toLowerCase());
            filterViewHolder.thumbnail.setImageResource(EditerMaker.this.getResources().getIdentifier(drawableName.toString(), null, EditerMaker.this.getPackageName()));
            filterViewHolder.label.setText(EditerMaker.this.filterNames[i]);
            filterViewHolder.thumbnail.setOnClickListener(new FilterClickListener(this, i));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new FilterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558456, null));
        }

        @Override
        public int getItemCount() {
            // One row per filter name, 18 in all.
            return EditerMaker.this.filterNames.length;
        }

        public class FilterViewHolder extends RecyclerView.ViewHolder {
            public final ImageView thumbnail;
            public final TextView label;

            /**
             * Each new holder also replaces the activity's imageProcessor with a new GPUImage on
             * the application context, so imageProcessor is the one made by the latest holder.
             */
            public FilterViewHolder(View view) {
                super(view);
                this.thumbnail = view.findViewById(R.id.filter_thumb);
                this.label = view.findViewById(R.id.filter_name);
                RelativeLayout displayFilter = (RelativeLayout) view.findViewById(2131361896);
                EditerMaker.this.imageProcessor = new GPUImage(EditerMaker.this.getApplicationContext());
            }
        }
    }
}
