/*
 * Builds the rows of a settings editor as a RecyclerView adapter: animation, border, border style,
 * notch, colors and background rows, plus ad rows, each made by one nested view holder. Every
 * holder copies its starting values from the static settings object when it is created, and its
 * widgets report edits through the EditCallback as an integer key plus a value. applyValue maps
 * those same keys onto settings fields and, after a notch or background change, posts a refresh of
 * the ad row. Holders swap child layouts into FrameLayout containers as tabs change, and they
 * restore slider positions before attaching listeners so that restoring sends nothing back.
 */
package app.wallpaper.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.bumptech.glide.Glide;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.R;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

import callbacks.ColorSelectionListener;
import callbacks.EditCallback;
import common.LinearColorTypeClickListener;
import common.BackgroundImageClickListener;
import backgrounds.BackgroundItem;
import androidx.core.content.res.ResourcesCompat;
import enums.AdCategory;
import app.ui.CloseOrChooseImageClickListener;
import app.ui.ColorPickerClickListener;
import app.ui.InterstitialAdManager;
import app.ui.MenuClickListener;
import app.ui.ModeClickListener;
import app.ui.BackCloseOrAddImageClickListener;
import app.ui.NativeAdLoader;
import app.ui.ShapeDialogClickListener;
import app.ui.ToolClickListener;
import app.ui.VisibilityToggleListener;
import app.ui.WallpaperSettings;
import app.wallpaper.WallpaperHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Row kinds come from fixed positions, not from data. getItemCount is titles.length, and every
 * position other than 0 and 2 to 6 becomes an ad row, including position 1.
 */
public final class EditItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so each new adapter replaces the object that all code reading
     * EditItemAdapter.settings sees. applyValue writes here, and holders read from it only when
     * they are created.
     */
    public static WallpaperSettings settings;
    /**
     * Checked in two places: a solidColor or nameWallpaper type strips the background row down to
     * a fixed title, and a solidColor type also makes applyValue skip the ad-row refresh.
     */
    public final AdCategory backgroundType;
    public final EditCallback callback;
    public final String[] titles;
    public final Activity activity;
    /**
     * Holds view-type numbers, not positions, and is filled only by the constructor.
     * onBindViewHolder checks the type number, so 1 hides the border row at position 2 and 5 hides
     * the background row at position 6.
     */
    public final ArrayList<Integer> hiddenIndexes = new ArrayList<>();



    /**
     * The EditActivity serves both as the inflation context and as the callback that every holder
     * reports to. A null hiddenIndexes array leaves every row visible.
     */
    public EditItemAdapter(EditActivity activity, String[] titles, WallpaperSettings settings, int[] hiddenIndexes, AdCategory type) {
        this.activity = activity;
        this.titles = titles;
        EditItemAdapter.settings = settings;
        if (hiddenIndexes != null) {
            for (int index : hiddenIndexes) {
                this.hiddenIndexes.add(index);
            }
        }
        this.callback = activity;
        this.backgroundType = type;
    }

    @Override
    public int getItemViewType(int position) {
        // Position to view type: 0 gives 0 (animation), 2 gives 1 (border), 3 gives 2 (border
        // style), 4 gives 3 (notch), 5 gives 4 (colors), 6 gives 5 (background). Position 1 and
        // any position from 7 up give -1, which both onCreateViewHolder and onBindViewHolder send
        // to their default branch, the ad row.
        switch (position) {
            case 0:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            default:
                return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder copies the current settings values into its widgets here, once. Apart from
        // the background image path, a later bind does not reapply them, so a row shows newer
        // settings only when its holder is created again.
        switch (viewType) {
            case 0:
                return new AnimationViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_edit_animation, parent, false), this.callback, settings.animationDirection, settings.speed, settings.animationEnabled);
            case 1:
                return new BorderViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_edit_border, parent, false), settings.borderEnabled, settings.topRadius, settings.bottomRadius, settings.borderSize, this.callback);
            case 2:
                return new BorderStyleViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_edit_borderstyle, parent, false), settings.borderStyleId, settings.borderStyleSymbol, this.callback,settings.borderEnabled);
            case 3:
                // Argument order matters here: notchVertical feeds the holder's upDownOffset,
                // notchHorizontal feeds its leftRightOffset, and borderSize also seeds the notch
                // border-thickness slider.
                return new NotchViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_edit_notch, parent, false), settings.notchId, this.callback, settings.circularNotchSize, settings.borderSize, settings.notchVertical, settings.notchHorizontal, settings.notchHeight, settings.notchWidth, settings.notchTopRadius, settings.notchBottomRadius);
            case 4:
                return new ColorsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_edit_colors, parent, false), settings.colorType, settings.colors, this.callback);
            case 5:
                // textSize, textHorizontal and textVertical become drawingSize, leftRightOffset
                // and upDownOffset, which the drawing, symbol and text tabs all use for their
                // sliders. animatedName becomes the text shown on the text tab.
                return new BackgroundViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_edit_background, parent, false), settings.backgroundId, this.callback, settings.textSize, settings.textHorizontal,settings.textVertical, settings.animatedName, settings.fontName, settings.imagePath, settings.solidColor);
            default:
                return new AdViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_edit_ad, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The view type is derived from the position again, so each cast below matches the holder
        // that onCreateViewHolder built for that type.
        switch (getItemViewType(position)) {
            case 0:
                AnimationViewHolder animation = (AnimationViewHolder) holder;
                // Hiding sets GONE and also forces the height to 0 by changing the layout params
                // in place. Nothing here restores them. Unlike most other hidden rows, this row
                // keeps its top margin.
                if (this.hiddenIndexes.contains(0)) {
                    animation.itemView.setVisibility(View.GONE);
                    animation.itemView.getLayoutParams().height = 0;
                }
                return;
            case 1:
                BorderViewHolder border = (BorderViewHolder) holder;
                // Besides GONE and zero height, the top margin is cleared too, so the hidden row
                // leaves no gap in the list.
                if (this.hiddenIndexes.contains(1)) {
                    border.itemView.setVisibility(View.GONE);
                    border.itemView.getLayoutParams().height = 0;
                    ((RecyclerView.LayoutParams) border.itemView.getLayoutParams()).topMargin = 0;
                }
                // titles is indexed by adapter position, so titles[2] labels this row. titles
                // needs at least seven entries for the background row at position 6 to exist.
                border.title.setText(this.titles[holder.getBindingAdapterPosition()]);

                // setOnCheckedChangeListener replaces the previous listener, so after each bind
                // the switch reports to a listener tied to the holder that was just bound.
                border.toggle.setOnCheckedChangeListener(new BorderSwitchListener(this, border));
                border.titleLayout.setOnClickListener(new ModeClickListener(border, 2));

                return;
            case 2:
                final BorderStyleViewHolder borderStyle = (BorderStyleViewHolder) holder;
                if (this.hiddenIndexes.contains(2)) {
                    borderStyle.itemView.setVisibility(View.GONE);
                    borderStyle.itemView.getLayoutParams().height = 0;
                    ((RecyclerView.LayoutParams) borderStyle.itemView.getLayoutParams()).topMargin = 0;
                }
                borderStyle.title.setText(this.titles[holder.getBindingAdapterPosition()]);
                // The row's enabled flag follows settings.borderEnabled on every bind. Together,
                // the if and the else amount to setEnabled(settings.borderEnabled).
                if(settings.borderEnabled) {
                    borderStyle.itemView.setEnabled(true);
                }
                else {
                    borderStyle.itemView.setEnabled(false);
                }
                return;
            case 3:
                NotchViewHolder notch = (NotchViewHolder) holder;
                if (this.hiddenIndexes.contains(3)) {
                    notch.itemView.setVisibility(View.GONE);
                    notch.itemView.getLayoutParams().height = 0;
                    ((RecyclerView.LayoutParams) notch.itemView.getLayoutParams()).topMargin = 0;
                }
                notch.title.setText(this.titles[holder.getBindingAdapterPosition()]);
                return;
            case 4:
                ColorsViewHolder colors = (ColorsViewHolder) holder;
                if (this.hiddenIndexes.contains(4)) {
                    colors.itemView.setVisibility(View.GONE);
                    colors.itemView.getLayoutParams().height = 0;
                    ((RecyclerView.LayoutParams) colors.itemView.getLayoutParams()).topMargin = 0;
                }
                colors.title.setText(this.titles[holder.getBindingAdapterPosition()]);
                return;
            case 5:
                BackgroundViewHolder background = (BackgroundViewHolder) holder;
                Log.d("backgorndlso","bind");

                if (this.hiddenIndexes.contains(5)) {
                    background.itemView.setVisibility(View.GONE);
                    background.itemView.getLayoutParams().height = 0;
                }
                background.title.setText(this.titles[holder.getBindingAdapterPosition()]);
                TabLayout tabLayout = background.tabLayout;

                Log.d("backgorndlso","position "+String.valueOf(tabLayout.getSelectedTabPosition()));

                // Tab 3 is Add image in tabNames. While it is selected, a bind copies
                // settings.imagePath, which key 24 sets in applyValue, into the holder and
                // rebuilds the image panel, so the new file or the add-image prompt appears.
                if(tabLayout.getSelectedTabPosition()==3)
                {
                    background.imagePath = settings.imagePath;
                    FrameLayout container = background.itemView.findViewById(R.id.container);
                    background.showImageContent(container,background.itemView.getContext());

                }
                // For these two background types, the tabs and switch are hidden, the title is
                // replaced by fixed text, and titleLayout is made not clickable, so taps on it do
                // not reach the MenuClickListener set in the holder.
                if (backgroundType == AdCategory.solidColor) {
                    tabLayout.setVisibility(View.GONE);
                    background.toggle.setVisibility(View.GONE);
                    background.titleLayout.setClickable(false);
                     background.title.setText("Solid color");
                    return;
                } else if (backgroundType == AdCategory.nameWallpaper) {
                    tabLayout.setVisibility(View.GONE);
                    background.toggle.setVisibility(View.GONE);
                    background.titleLayout.setClickable(false);
                    background.title.setText("Name wallpaper");

                    return;
                } else {
                    return;
                }
            default:
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                // The ad is shown only while no notch is set and the background is off or of type 5
                if (settings.notchId <= -1 && (settings.backgroundId == -1 || settings.backgroundId == 5)) {
                    FrameLayout nativePlaceholderContainer = adViewHolder.adContainer;
                    Log.d("adcontainerlogs","shwoing");

                    // Stays null unless a loader exists and the newest entry in loadedAds is
                    // non-null; only then is an ad view built.
                    MaxNativeAdView maxNativeAdView = null;
                    if (NativeAdLoader.adLoader != null) {
                        ArrayList<MaxAd> nativeAds = NativeAdLoader.loadedAds;
                        // Only the last element of loadedAds is used; with three loaded ads, for
                        // example, the one at index 2 is rendered. An empty list or a null last
                        // entry leaves the container exactly as it was, neither filled nor hidden.
                        if (!nativeAds.isEmpty() && nativeAds.get(nativeAds.size() - 1) != null) {
                            // The binder maps the view IDs of the custom_native_banner layout to
                            // the ad's title, body, advertiser, media, options and call-to-action
                            // slots, which render then fills from the chosen ad.
                            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.custom_native_banner)
                                    .setTitleTextViewId(R.id.title_text_view)
                                    .setBodyTextViewId(R.id.body_text_view)
                                    .setAdvertiserTextViewId(R.id.advertiser_textView)
                                    .setMediaContentViewGroupId(R.id.media_view_container)
                                    .setOptionsContentViewGroupId(R.id.ad_options_view)
                                    .setCallToActionButtonId(R.id.cta_button)
                                    .build();
                            // The ad view is built with the activity context held by
                            // NativeAdLoader, not with the adapter's own activity.
                            Context activityContext = NativeAdLoader.activityRef.get();
                            MaxNativeAdView   nativeAdView  = new MaxNativeAdView(binder,activityContext);
                            MaxAd nativeAd = nativeAds.get(nativeAds.size() - 1);
                            NativeAdLoader.adLoader.render(nativeAdView,nativeAd);
                            maxNativeAdView = nativeAdView;
                        }
                    }
                    if (maxNativeAdView != null) {
                        // Clearing the container first keeps at most one ad view in it across
                        // repeated binds of the same holder.
                        nativePlaceholderContainer.removeAllViews();

                        // Android gives a view only one parent, and addView throws
                        // IllegalStateException if the view already has one, so any existing
                        // parent is emptied first.
                        if (maxNativeAdView.getParent()!= null) {
                            ViewGroup parent = (ViewGroup)maxNativeAdView.getParent();
                            parent.removeAllViews();
                        }
                        nativePlaceholderContainer.addView(maxNativeAdView);
                        nativePlaceholderContainer.setVisibility(View.VISIBLE);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) nativePlaceholderContainer.getLayoutParams();
                        // 12 dp is converted with the display density, e.g. 12 × 2.0 = 24 px, or
                        // 12 × 2.625 = 31.5, which the int cast truncates to 31 px. The margin
                        // object is changed in place.
                        marginLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,activity.getResources().getDisplayMetrics());
                        return;
                    }
                    return;
                } else {
                    // Hidden branch: the ad view is removed, the margin goes back to 0 px (0 dp is
                    // 0 at any density) and the container becomes GONE, so the row takes no space.
                    adViewHolder.adContainer.removeAllViews();
                    FrameLayout nativePlaceholderContainer = adViewHolder.adContainer;
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) nativePlaceholderContainer.getLayoutParams();
                    marginLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,activity.getResources().getDisplayMetrics());
                    adViewHolder.adContainer.setVisibility(View.GONE);

                    Log.d("adcontainerlogs","hidden");
                    return;
                }
        }



    }

    @Override
    public int getItemCount() {
        // One row per title, so the array length alone sets how many rows exist, including any
        // extra ad rows past position 6.
        return this.titles.length;
    }

    /**
     * Writes one settings field per key. Integer and Boolean keys cast the value and throw
     * ClassCastException for any other type. String keys store value.toString(), so they accept
     * any non-null object. Keys with no case, such as 32 to 34, 38 or 40 to 45, change nothing but
     * still reach the refresh check below.
     */
    public void applyValue(int key, Object value) {
        switch (key) {
            case 3:
                // Key 3 is what TopSeekListener sends and key 4 is what BottomSeekListener sends,
                // so the border's top and bottom radius sliders land in these two fields.
                settings.topRadius = (Integer) value;
                break;
            case 4:
                settings.bottomRadius = (Integer) value;
                break;
            case 5:
                settings.borderSize = (Integer) value;
                break;
            case 6:
                settings.notchId = (Integer) value;
                break;
            case 7:
                settings.notchHorizontal = (Integer) value;
                break;
            case 8:
                settings.notchVertical = (Integer) value;
                break;
            case 9:
                settings.circularNotchSize = (Integer) value;
                break;
            case 10:
                settings.notchWidth = (Integer) value;
                break;
            case 11:
                settings.notchHeight = (Integer) value;
                break;
            case 12:
                settings.notchTopRadius = (Integer) value;
                break;
            case 13:
                settings.notchBottomRadius = (Integer) value;
                break;
            case 14:
                settings.borderEnabled = (Boolean) value;
                break;
            case 15:
                settings.colorType = (Integer) value;
                break;
            case 16:
                settings.animationDirection = (Integer) value;
                break;
            case 17:
                settings.textVertical = (Integer) value;
                break;
            case 18:
                settings.textHorizontal = (Integer) value;
                break;
            case 19:
                settings.selectedTextStyle = (Integer) value;
                break;
            case 20:
                // Key 20 stores animatedName, which the adapter later hands to the background
                // holder as the text for its text tab.
                settings.animatedName = value.toString();
                break;
            case 21:
                settings.animatedIcon = value.toString();
                break;
            case 22:
                settings.fontName = value.toString();
                break;
            case 23:
                settings.wallpaperPath = value.toString();
                break;
            case 24:
                settings.imagePath = value.toString();
                Log.d("imagpathlod",settings.imagePath);
                break;
            case 25:
                // Key 25 receives the comma-joined list built by ColorsViewHolder.saveColors,
                // stored as given, trailing comma included.
                settings.colors = value.toString();
                break;
            case 26:
                settings.animationEnabled = (Boolean) value;
                break;
            case 27:
                settings.speed = (Integer) value;
                break;
            case 28:
                settings.solidColor = value.toString();
                break;
            case 29:
                // backgroundId is read by the ad-row condition and, on the next creation, by the
                // background holder to choose its initial tab; -1 means no background.
                settings.backgroundId = (Integer) value;
                break;
            case 30:
                settings.textSize = (Integer) value;
                break;
            case 31:
                settings.rotationValue = (Integer) value;
                break;
            case 35:
                settings.borderStyleSymbol = value.toString();
                break;
            case 36:
                settings.borderSticker = value.toString();
                break;
            case 37:
                settings.backgroundSticker = value.toString();
                break;
            case 39:
                settings.borderStyleId = (Integer) value;
                break;
            case 46:
                settings.align = (Integer) value;
                break;
            case 47:
                settings.timeSize = (Integer) value;
                break;
            case 48:
                settings.timeVertical = (Integer) value;
                break;
            case 49:
                settings.timeHorizontal = (Integer) value;
                break;
            case 50:
                settings.syncColorsToTime = (Boolean) value;
                break;
            case 51:
                settings.timeEnabled = (Boolean) value;
                break;
        }
        // An adapter of solidColor type returns here after storing the value, so it never
        // schedules the ad-row refresh.
        if(backgroundType==AdCategory.solidColor) {
            return;
        }

        // Key 29 is backgroundId and key 6 is notchId. The ad row at position 1 decides its
        // visibility from these two values, so it is rebound after either one changes.
        if(key==29 || key==6)
        {
            // Posting to the main looper makes notifyItemChanged run on the main thread after the
            // current call stack has returned, even when applyValue is reached from inside a
            // widget listener.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // UI update code here
                    notifyItemChanged(1);
                }
            });
        }

    }

    /**
     * Holds only the container that onBindViewHolder either fills with a native ad or hides.
     */
    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            this.adContainer = itemView.findViewById(R.id.container);
        }
    }

    public static final class AnimationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Ten direction icons, shown in the horizontal list that AnimationDirectionAdapter builds
         * together with the stored direction.
         */
        public static final int[] animationIcons = new int[]{R.drawable.baseline_rotate_right_24, R.drawable.baseline_rotate_left_24, R.drawable.baseline_arrow_downward_24, R.drawable.baseline_arrow_upward_24, R.drawable.baseline_arrow_forward_24, R.drawable.ic_baseline_arrow_back_24, R.drawable.baseline_south_east_24, R.drawable.baseline_north_west_24, R.drawable.baseline_south_west_24, R.drawable.baseline_north_east_24};
        /**
         * Nine durations from largest to smallest. The constructor turns a stored duration into
         * the slider value index + 1; for example, 70 at index 4 becomes 5.
         */
        public static final int[] animationDurations = new int[]{2000, 800, 300, 100, 70, 45, 30, 20, 15};
        public final EditCallback callback;
        public final Slider speedSlider;
        public final RecyclerView list;
        public final LinearLayout titleLayout;

        public AnimationViewHolder(View itemView, EditCallback callback, int animationDirection, int speed, boolean animationEnabled) {
            super(itemView);
            this.callback = callback;
            this.speedSlider = itemView.findViewById(R.id.top_seek);
            this.list = itemView.findViewById(R.id.recyclerView);
            SwitchCompat toggle = itemView.findViewById(R.id.switch1);
            LinearLayout titleLayout = itemView.findViewById(R.id.title_layout);
            this.titleLayout = titleLayout;
            // Clicks on the title row go to a listener that is given the switch. The row
            // background follows the switch: title_switch_bg when on, transparent when off.
            titleLayout.setOnClickListener(new ColorPickerClickListener(toggle, 2));
            this.list.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            this.list.setAdapter(new AnimationDirectionAdapter(animationDirection, itemView.getContext(), callback, animationIcons));
            toggle.setChecked(animationEnabled);
            titleLayout.setBackground(toggle.isChecked() ? ResourcesCompat.getDrawable(itemView.getContext().getResources(), R.drawable.title_switch_bg, null) : new ColorDrawable(Color.TRANSPARENT));
            // The switch listener is attached only after setChecked, so restoring animationEnabled
            // does not fire it.
            toggle.setOnCheckedChangeListener(new AnimationSwitchListener(this, itemView));
            // speed is compared against the duration values, not used as an index. For
            // example, 300 matches index 2 and sets the slider to 3. A value with no match leaves
            // matchIndex at 1, which sets the slider to 2.
            int index = 0;
            int matchIndex = 1;
            // The loop never breaks on a match, so with duplicate durations the last match would
            // win; the values in the table are all distinct.
            while (true) {
                if (index >= animationDurations.length) {
                    break;
                }
                if (animationDurations[index] == speed) {
                    matchIndex = index;
                }
                index++;
            }
            this.speedSlider.setValue(matchIndex + 1);
            // The speed listener is added after setValue, so the restored position is not reported
            // back through the callback.
            this.speedSlider.addOnChangeListener(new AnimationSpeedListener(this));
            // The direction list, speed slider and slider title are shown only while animation is
            // enabled.
            if (toggle.isChecked()) {
                this.list.setVisibility(View.VISIBLE);
                this.speedSlider.setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.sliderTitle).setVisibility(View.VISIBLE);
                return;
            }
            this.list.setVisibility(View.GONE);
            this.speedSlider.setVisibility(View.GONE);
            itemView.findViewById(R.id.sliderTitle).setVisibility(View.GONE);
        }

    }

    public static final class BackgroundViewHolder extends RecyclerView.ViewHolder {
        /**
         * Tab order fixes the meaning of backgroundId and of showTabContent's index: 0 Drawing, 1
         * Symbols, 2 Your text, 3 Add image, 4 Wallpaper, 5 Solid color, 6 Gradient.
         */
        public static final String[] tabNames = new String[]{"Drawing", "Symbols", "Your text", "Add image", "Wallpaper", "Solid color", "Gradient"};
        public final TabLayout tabLayout;
        public final FrameLayout container;
        public final TextView title;
        public final SwitchCompat toggle;
        public final LinearLayout titleLayout;
        public Dialog dialog;
        public String[] fileNames;
        public int leftRightOffset;
        public String text;
        public String fontName;
        /**
         * fontNames and fontDir are filled lazily by the text tab and then reused on later visits
         * to that tab.
         */
        public String[] fontNames;
        public File fontDir;
        public File customFontDir;
        public int drawingSize;
        public int upDownOffset;
        public String imagePath;
        /**
         * Parsed from the default_solid_colors resource array the first time the Solid color tab
         * opens, then reused.
         */
        public int[] solidColors;
        public final EditCallback callback;
        /**
         * False while the constructor runs, including during the selectTab that restores
         * backgroundId, and true once construction ends.
         */
        public boolean initialized = false;
        /**
         * Handed to ColorAdapter as the selected color on the Solid color tab.
         */
        public int parsedValue;


        public BackgroundViewHolder(View itemView, int backgroundId, EditCallback callback, int drawingSize, int leftRightOffset, int upDownOffset,String text, String fontName, String imagePath, String solidColor) {
            super(itemView);
            Log.d("backgorndlso", "cfreated");

            // parseInt throws for null, empty or non-decimal text such as a hex color string; the
            // empty catch leaves parsedValue at its default 0.
            try {
                parsedValue = Integer.parseInt(solidColor);
            }catch (Exception e){}

            this.imagePath = imagePath;
            this.fontName = fontName;
            this.text = text;
            this.drawingSize = drawingSize;
            this.leftRightOffset = leftRightOffset;
            this.upDownOffset = upDownOffset;
            this.callback = callback;
            this.titleLayout = itemView.findViewById(R.id.title_layout);
            this.tabLayout = itemView.findViewById(R.id.tabLayout);
            this.container = itemView.findViewById(R.id.container);
            this.title = itemView.findViewById(com.applovin.sdk.R.id.title);
            this.toggle = itemView.findViewById(R.id.switch1);
            // Any backgroundId from 0 up counts as enabled, and -1 means off.
            this.toggle.setChecked(backgroundId > -1);
            // The switch listener is installed before updateToggle, which shows the tabs and
            // container only while the switch is on.
            this.toggle.setOnCheckedChangeListener(new BackgroundSwitchListener(this, callback));
            this.titleLayout.setOnClickListener(new MenuClickListener(this, 3));
            updateToggle();
            // Tabs are added in tabNames order, so each tab's position equals its index in that
            // array.
            for (int i = 0; i < tabNames.length; i++) {
                TabLayout layout = this.tabLayout;
                TabLayout.Tab newTab = layout.newTab();
                newTab.setText(tabNames[i]);
                layout.addTab(newTab);
            }
            // Tab 4 stays in the TabLayout and only its view is hidden, so the positions of later
            // tabs do not shift. Any failure here is ignored and leaves the tab visible.
            try {
                TabLayout.Tab tab = this.tabLayout.getTabAt(4);
                Objects.requireNonNull(tab);
                tab.view.setVisibility(View.GONE);
            } catch (Exception e2) {
            }
            // The Drawing panel is built before the tab listener is attached, so this first panel
            // is not reported through TabSelectListener.
            showTabContent(0, this.container);
            this.tabLayout.addOnTabSelectedListener(new TabSelectListener(this, callback));
            // A saved background selects its tab after the listener is attached, so
            // TabSelectListener hears this selection. For backgroundId 0, the Drawing tab, added
            // first, is already the selected one.
            if (backgroundId > -1) {
                this.tabLayout.selectTab(this.tabLayout.getTabAt(backgroundId), true);
            }
            this.initialized = true;
        }

        /**
         * Rebuilds the container for one tab index; indexes outside 0 to 6 leave it untouched. The
         * drawing, symbol and text panels set their size, vertical and horizontal sliders from the
         * holder's shared drawingSize, upDownOffset and leftRightOffset.
         */
        public final void showTabContent(int tabIndex, final FrameLayout container) {
            switch (tabIndex) {
                case 0:
                    final Context context = container.getContext();
                    container.removeAllViews();
                    // With a non-null root, inflate attaches the layout to that new FrameLayout
                    // and returns the FrameLayout, so view is the wrapper, and the wrapper is what
                    // gets added to the container. The wrapper also supplies layout params for the
                    // inflated root.
                    View view = LayoutInflater.from(context).inflate(R.layout.frag_background_drawing, new FrameLayout(context));
                    RecyclerView list = view.findViewById(R.id.recyclerView);
                    list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    // Both folders sit under the app's external files directory and are created
                    // when missing, so listFiles below has a directory to read.
                    String drawingsPath = context.getExternalFilesDir(null).getPath() + "/Drawings";
                    File file = new File(drawingsPath);
                    String userDrawingsPath = context.getExternalFilesDir(null).getPath() + "/user drawings";
                    File userDrawingsDir = new File(userDrawingsPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    if (!userDrawingsDir.exists()) {
                        userDrawingsDir.mkdirs();
                    }
                    // listFiles returns null when a path cannot be listed, and the null checks
                    // below turn that into no items.
                    File[] drawingFiles = file.listFiles(new PngFilter());
                    File[] userDrawingFiles = userDrawingsDir.listFiles(new PngFilter());
                    // User drawings come first with type 1, then the Drawings folder's files with
                    // type 2, each group in the order listFiles returns.
                    ArrayList<BackgroundItem> items = new ArrayList<>();
                    if (userDrawingFiles != null) {
                        for (File drawing : userDrawingFiles) {
                            String drawingPath = drawing.getPath();
                            items.add(new BackgroundItem(1, drawingPath));
                        }
                    }
                    if (drawingFiles != null) {
                        for (File drawing2 : drawingFiles) {
                            String drawingPath2 = drawing2.getPath();
                            items.add(new BackgroundItem(2, drawingPath2));
                        }
                    }
                    list.setAdapter(new DrawingAdapter(context, items, callback));
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeAllViews();
                    }
                    container.addView(view);
                    SeekBar sizeSeekBar = container.findViewById(R.id.drawing_size);
                    SeekBar upSeekBar = container.findViewById(R.id.up_down_seek);
                    SeekBar leftRightSeekBar = container.findViewById(R.id.left_right_seek);
                    // setMin exists only from API 26, so on older devices the size slider still
                    // starts at 0. The vertical slider spans the full device height and the
                    // horizontal one the full width, both read from MainSetting.
                    sizeSeekBar.setMax(MainSetting.maxDrawingSize);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        sizeSeekBar.setMin(1);
                    }
                    upSeekBar.setMax(MainSetting.deviceFullHeight);
                    leftRightSeekBar.setMax(MainSetting.deviceFullWidth);
                    // Progress is restored before the listeners are attached, so restoring sends
                    // nothing through the callback. SeekBar clamps a stored value above the max
                    // down to the max.
                    sizeSeekBar.setProgress(this.drawingSize);
                    upSeekBar.setProgress(this.upDownOffset);
                    leftRightSeekBar.setProgress(this.leftRightOffset);
                    sizeSeekBar.setOnSeekBarChangeListener(new DrawingSizeSeekListener(this));
                    upSeekBar.setOnSeekBarChangeListener(new DrawingVerticalSeekListener(this));
                    leftRightSeekBar.setOnSeekBarChangeListener(new DrawingHorizontalSeekListener(this));
                    return;
                case 1:
                    final Context context2 = container.getContext();
                    container.removeAllViews();
                    View view2 = LayoutInflater.from(context2).inflate(R.layout.background_symbol, new FrameLayout(context2));
                    RecyclerView list2 = view2.findViewById(R.id.recyclerView);
                    list2.setLayoutManager(new LinearLayoutManager(context2, LinearLayoutManager.HORIZONTAL, false));
                    list2.setAdapter(new SymbolAdapter(context2, callback));
                    if (view2.getParent() != null) {
                        ((ViewGroup) view2.getParent()).removeAllViews();
                    }
                    container.addView(view2);
                    SeekBar sizeSeekBar2 = container.findViewById(R.id.drawing_size);
                    SeekBar upSeekBar2 = container.findViewById(R.id.up_down_seek);
                    SeekBar leftRightSeekBar2 = container.findViewById(R.id.left_right_seek);
                    sizeSeekBar2.setMax(MainSetting.maxDrawingSize);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        sizeSeekBar2.setMin(1);
                    }
                    upSeekBar2.setMax(MainSetting.deviceFullHeight);
                    leftRightSeekBar2.setMax(MainSetting.deviceFullWidth);
                    sizeSeekBar2.setProgress(this.drawingSize);
                    upSeekBar2.setProgress(this.upDownOffset);
                    leftRightSeekBar2.setProgress(this.leftRightOffset);
                    sizeSeekBar2.setOnSeekBarChangeListener(new SymbolSizeSeekListener(this));
                    upSeekBar2.setOnSeekBarChangeListener(new SymbolVerticalSeekListener(this));
                    leftRightSeekBar2.setOnSeekBarChangeListener(new SymbolHorizontalSeekListener(this));
                    return;
                case 2:
                    Context context3 = container.getContext();
                    container.removeAllViews();
                    View view3 = LayoutInflater.from(context3).inflate(R.layout.background_text, new FrameLayout(context3));
                    if (view3.getParent() != null) {
                        ((ViewGroup) view3.getParent()).removeAllViews();
                    }
                    container.addView(view3);
                    SeekBar sizeSeekBar3 = container.findViewById(R.id.drawing_size);
                    SeekBar upSeekBar3 = container.findViewById(R.id.up_down_seek);
                    SeekBar leftRightSeekBar3 = container.findViewById(R.id.left_right_seek);
                    TextView textView = container.findViewById(R.id.textView);
                    // Tapping the text goes to an action listener that is given this holder and
                    // the TextView to edit.
                    textView.setOnClickListener(new DialogActionClickListener(this, 0, textView));
                    textView.setText(this.text);
                    // A font is loaded only for a non-empty fontName, from the fonts folder under
                    // external files. createFromFile throws for a missing or unreadable file, and
                    // the catch keeps the default typeface.
                    if (!this.fontName.isEmpty()) {
                        if (this.fontDir == null) {
                            String fontPath = this.itemView.getContext().getExternalFilesDir(null).getPath() + "/fonts";
                            this.fontDir = new File(fontPath);
                        }
                        if (!this.fontDir.exists()) {
                            this.fontDir.mkdirs();
                        }
                        if (this.fontNames == null) {
                            this.fontNames = this.fontDir.list(new TtfFilter());
                        }
                        String fontPath2 = this.fontDir + "/" + this.fontName;
                        try {
                            Typeface font = Typeface.createFromFile(new File(fontPath2));
                            textView.setTypeface(font);
                        } catch (Exception e) {
                        }
                    }
                    sizeSeekBar3.setMax(MainSetting.maxDrawingSize);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        sizeSeekBar3.setMin(1);
                    }
                    upSeekBar3.setMax(MainSetting.deviceFullHeight);
                    leftRightSeekBar3.setMax(MainSetting.deviceFullWidth);
                    sizeSeekBar3.setProgress(this.drawingSize);
                    upSeekBar3.setProgress(this.upDownOffset);
                    leftRightSeekBar3.setProgress(this.leftRightOffset);
                    sizeSeekBar3.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
                    upSeekBar3.setOnSeekBarChangeListener(new TextVerticalSeekListener(this));
                    leftRightSeekBar3.setOnSeekBarChangeListener(new TextHorizontalSeekListener(this));
                    return;
                case 3:
                    // The Add image panel has its own builder because onBindViewHolder also calls
                    // it to refresh the image.
                    showImageContent(container, container.getContext());
                    return;
                case 4:
                    // The Wallpaper tab, whose tab view is hidden, only clears the container.
                    container.removeAllViews();
                    return;
                case 5:
                    Context context4 = container.getContext();
                    container.removeAllViews();
                    View view4 = LayoutInflater.from(context4).inflate(R.layout.background_solid_color, new FrameLayout(context4));
                    if (view4.getParent() != null) {
                        ((ViewGroup) view4.getParent()).removeAllViews();
                    }
                    container.addView(view4);
                    RecyclerView list3 = view4.findViewById(R.id.recyclerView);
                    list3.setLayoutManager(new GridLayoutManager(context4, 4));
                    // The string array is parsed once into ARGB ints. Color.parseColor throws
                    // IllegalArgumentException for an entry it cannot read. The result is cached
                    // in solidColors and shown four per row.
                    if (this.solidColors == null) {
                        String[] colorNames = context4.getResources().getStringArray(R.array.default_solid_colors);
                        this.solidColors = new int[colorNames.length];
                        for (int index = 0; index < colorNames.length; index++) {
                            this.solidColors[index] = Color.parseColor(colorNames[index]);
                        }
                    }
                    // parsedValue marks the saved color, and the grid reports picks through the
                    // callback.
                    list3.setAdapter(new ColorAdapter(this.parsedValue, context4, callback, this.solidColors));
                    return;
                case 6:
                    Context context5 = container.getContext();
                    container.removeAllViews();
                    // The Gradient tab only shows its layout; nothing inside it is wired here.
                    View view5 = LayoutInflater.from(context5).inflate(R.layout.background_gradient_enabled, new FrameLayout(context5));
                    if (view5.getParent() != null) {
                        ((ViewGroup) view5.getParent()).removeAllViews();
                    }
                    container.addView(view5);
                    return;
            }
        }

        /**
         * Shows an add-image prompt when no file exists at imagePath, and otherwise a Glide-loaded
         * preview with delete and choose actions. It reads the imagePath field, so callers must
         * update that field first, as onBindViewHolder does.
         */
        public final void showImageContent(FrameLayout container,Context context)
        {
            container.removeAllViews();
            File imageFile = new File(imagePath);
            Log.d("imagpathlogs",this.imagePath);
            View view;
            if(!imageFile.exists()) {
                view = LayoutInflater.from(context).inflate(R.layout.background_add_image, new FrameLayout(context));
                view.findViewById(R.id.add_icon).setOnClickListener(new BackgroundImageClickListener(this, 1));
                view.findViewById(R.id.add_text).setOnClickListener(new BackCloseOrAddImageClickListener(this, 2));
            }
            else {
            view = LayoutInflater.from(context).inflate(R.layout.custom_image, new FrameLayout(context));
               ImageView imageView =  view.findViewById(R.id.imageView);
                // The delete action gets the File being shown, so it works on exactly this path.
                view.findViewById(R.id.delete).setOnClickListener(new FileActionClickListener(this, 0, imageFile));
                view.findViewById(R.id.choose).setOnClickListener(new CloseOrChooseImageClickListener(this, 2));
                com.bumptech.glide.RequestManager requestManager = Glide.with(context);
                requestManager.load(imageFile).into(imageView);
            }
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeAllViews();
            }
            container.addView(view);
        }

        /**
         * The file name embeds the current time in milliseconds; a clock reading of 12345, for
         * example, gives background_12345.png. The name is then sent with key 54.
         */
        public final void requestImageName() {
            long time = System.currentTimeMillis();
            final String fileName = "background_" + time + ".png";
            this.callback.onValueChanged(54, fileName);
        }

        /**
         * Called from the constructor; the tabs and container show only while the switch is
         * checked, and the title background follows the same state.
         */
        public final void updateToggle() {
            if (this.toggle.isChecked()) {
                this.container.setVisibility(View.VISIBLE);
                this.tabLayout.setVisibility(View.VISIBLE);
            } else {
                this.container.setVisibility(View.GONE);
                this.tabLayout.setVisibility(View.GONE);
            }
            this.titleLayout.setBackground(this.toggle.isChecked() ? ResourcesCompat.getDrawable(this.itemView.getContext().getResources(), R.drawable.title_switch_bg, null) : new ColorDrawable(Color.TRANSPARENT));
        }

    }

    public static final class BorderStyleViewHolder extends RecyclerView.ViewHolder {
        public final TabLayout tabLayout;
        public final RecyclerView recycler;
        public final ImageView expandIcon;
        public final TextView title;
        public final LinearLayout titleLayout;
        public final com.google.gson.internal.BorderStyleGlyphs styleProvider = new com.google.gson.internal.BorderStyleGlyphs();
        public String[] tabs;
        /**
         * Starts true and is cleared in the constructor when the border is off, so a disabled
         * border opens with the style picker collapsed.
         */
        public boolean expanded = true;

        public BorderStyleViewHolder(View itemView, int selectedId, String selectedGlyph, EditCallback callback, boolean borderEnabled) {
            super(itemView);
            this.expandIcon = itemView.findViewById(R.id.expand);
            this.titleLayout = itemView.findViewById(R.id.title_layout);
            this.title = itemView.findViewById(com.applovin.sdk.R.id.title);
            this.tabLayout = itemView.findViewById(R.id.tabLayout);
            this.recycler = itemView.findViewById(R.id.recyclerView);
            if(!borderEnabled)
            {
                expanded = false;
            }
            if (this.tabs == null) {
                this.tabs = itemView.getContext().getResources().getStringArray(R.array.border_style_tabs);
            }
            // Clearing the tabs before adding them makes the tab list match border_style_tabs
            // exactly.
            this.tabLayout.removeAllTabs();
            this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            for (String str : this.tabs) {
                TabLayout layout = this.tabLayout;
                TabLayout.Tab newTab = layout.newTab();
                newTab.setText(str);
                layout.addTab(newTab);
            }
            String[] defaultBorderStyleGroups = com.google.gson.internal.BorderStyleGlyphs.glyphs(0);
            BorderStyleAdapter adapter = new BorderStyleAdapter(defaultBorderStyleGroups, itemView.getContext(), callback);
            // A saved glyph (selectedId above 0 and glyph non-null) is placed in front of group
            // 0's glyphs in a new ArrayList, so it becomes the first cell.
            if (selectedId > 0 && selectedGlyph != null) {
                List<String> old = adapter.items;
                adapter.items = new ArrayList<>();
                adapter.items.add(selectedGlyph);
                adapter.items.addAll(old);
            }
            // With HORIZONTAL orientation, the span count of 3 gives three rows that scroll
            // sideways.
            this.recycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3, GridLayoutManager.HORIZONTAL, false));
            this.recycler.setAdapter(adapter);
            this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Each tab change adds to InterstitialAdManager's counter. The adapter's items
                    // then become that group's glyphs and selectedGroupIndex becomes its position,
                    // so the glyph prepended in the constructor is gone after any switch.
                    InterstitialAdManager.getInstance().incrementCount();
                    String[] groups = com.google.gson.internal.BorderStyleGlyphs.glyphs(tab.getPosition());
                    int groupIndex = tab.getPosition();
                    adapter.items = Arrays.asList(groups);
                    adapter.selectedGroupIndex = groupIndex;
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
            });
            this.titleLayout.setOnClickListener(new ShapeDialogClickListener(this, 2));
            // updateExpandState applies expanded to the tabs, grid, title background and arrow
            // icon; it must run again after expanded changes.
            updateExpandState();
        }

        public final void updateExpandState() {
            if (this.expanded) {
                this.tabLayout.setVisibility(View.VISIBLE);
                this.recycler.setVisibility(View.VISIBLE);
            } else {
                this.tabLayout.setVisibility(View.GONE);
                this.recycler.setVisibility(View.GONE);
            }
            this.titleLayout.setBackground(this.expanded ? ResourcesCompat.getDrawable(this.itemView.getContext().getResources(), R.drawable.title_switch_bg, null) : new ColorDrawable(Color.TRANSPARENT));
            this.expandIcon.setImageDrawable(ResourcesCompat.getDrawable(this.itemView.getContext().getResources(), this.expanded ? R.drawable.baseline_expand_less_24 : R.drawable.baseline_expand_more_24, null));
        }

    }

    public static final class BorderViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final SeekBar bottomSeek;
        public final SeekBar thicknessSeek;
        public final SeekBar topSeek;
        public final SwitchCompat toggle;
        public final LinearLayout titleLayout;

        public BorderViewHolder(View view, boolean enabled, int topRadius, int bottomRadius, int strokeWidth,  EditCallback callback) {
            super(view);
            this.title = view.findViewById(com.applovin.sdk.R.id.title);
            this.toggle = view.findViewById(R.id.switch1);
            this.titleLayout = view.findViewById(R.id.title_layout);
            this.topSeek = view.findViewById(R.id.top_seek);
            this.bottomSeek = view.findViewById(R.id.bottom_seek);
            this.thicknessSeek = view.findViewById(R.id.thickness_seek);

            this.toggle.setChecked(enabled);
            // Radius sliders run from 0 to 300 and thickness from 0 to 80; SeekBar clamps stored
            // values above these limits.
            topSeek.setMax(300);
            bottomSeek.setMax(300);
            thicknessSeek.setMax(80);
            this.topSeek.setProgress(topRadius);
            this.bottomSeek.setProgress(bottomRadius);
            this.thicknessSeek.setProgress(strokeWidth);

            this.titleLayout.setBackground(this.toggle.isChecked() ? ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.title_switch_bg, null) : new ColorDrawable(Color.TRANSPARENT));
            // The listeners are added after progress is restored, so construction sends nothing.
            // Afterwards the top radius slider sends key 3 and the bottom radius slider sends key
            // 4.
            this.topSeek.setOnSeekBarChangeListener(new TopSeekListener(callback));
            this.bottomSeek.setOnSeekBarChangeListener(new BottomSeekListener(callback));
            this.thicknessSeek.setOnSeekBarChangeListener(new ThicknessSeekListener(callback));
            setSeekVisibility(view, enabled);
        }


        /**
         * true shows the three labels and sliders; false removes them from the layout with GONE.
         */
        public final void setSeekVisibility(View view, boolean visible) {
            int visibility = View.GONE;
            if (visible) {
                visibility = View.VISIBLE;
            }
            view.findViewById(R.id.text_top_radius).setVisibility(visibility);
            view.findViewById(R.id.text_bottom_radius).setVisibility(visibility);
            view.findViewById(R.id.text_thickness).setVisibility(visibility);
            this.topSeek.setVisibility(visibility);
            this.bottomSeek.setVisibility(visibility);
            this.thicknessSeek.setVisibility(visibility);
        }

    }

    public static final class ColorsViewHolder extends RecyclerView.ViewHolder implements ColorSelectionListener {
        public final TextView title;
        public final LinearLayout titleLayout;
        public final RecyclerView colorList;
        public final ImageView expandIcon;
        public final ImageView typeIcon1;
        public final ImageView typeIcon2;
        public final ImageView typeIcon0;
        public final EditCallback callback;
        public boolean expanded = true;
        /**
         * Which of the three type icons, 0 to 2, is marked by updatePadding.
         */
        public int selectedType;

        public ColorsViewHolder(View view, int presetType, String presetColors, EditCallback callback) {
            super(view);
            this.callback = callback;
            this.selectedType = presetType;
            this.titleLayout = view.findViewById(R.id.title_layout);
            this.title = view.findViewById(com.applovin.sdk.R.id.title);
            this.colorList = view.findViewById(R.id.recyclerView);
            this.expandIcon = view.findViewById(R.id.expand);
            this.typeIcon0 = view.findViewById(R.id.type0);
            this.typeIcon1 = view.findViewById(R.id.type1);
            this.typeIcon2 = view.findViewById(R.id.type2);

            this.typeIcon0.setOnClickListener(new LinearColorTypeClickListener(this, 4));
            this.typeIcon1.setOnClickListener(new ToolClickListener(this, 2));
            this.typeIcon2.setOnClickListener(new ModeClickListener(this, 3));

            // The saved colors string is parsed into ints and boxed into the list the adapter
            // edits. The same values, unboxed, decide whether the type icons show.
            int[] colors = WallpaperHelper.parseColors(presetColors, false);
            ArrayList<Integer> colorValues = new ArrayList<>();
            for (int color : colors) {
                colorValues.add(color);
            }
            // This holder is passed as the ColorListAdapter's ColorSelectionListener, so color
            // edits come back here.
            this.colorList.setAdapter(new ColorListAdapter(colorValues, view.getContext(), this));
            this.colorList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            this.titleLayout.setOnClickListener(new ToggleClickListener(this, view));
            updateExpandState(view);
            updateTypeIcons(WallpaperHelper.toIntArray(colorValues));
            updatePadding();
        }

        /**
         * The chosen icon gets 4 px of padding on every side and the others get 0; selectedType 2,
         * for example, gives icon 2 4 px and leaves icons 0 and 1 at 0. A value outside 0 to 2
         * leaves all three at 0.
         */
        public final void updatePadding() {
            int pad = 0;
            int pad4 = 4;
            this.typeIcon0.setPadding(this.selectedType == 0 ? pad4 : pad, this.selectedType == 0 ? pad4 : pad, this.selectedType == 0 ? pad4 : pad, this.selectedType == 0 ? pad4 : pad);
            this.typeIcon1.setPadding(this.selectedType == 1 ? pad4 : pad, this.selectedType == 1 ? pad4 : pad, this.selectedType == 1 ? pad4 : pad, this.selectedType == 1 ? pad4 : pad);
            ImageView imageView3 = this.typeIcon2;
            if (this.selectedType == 2) {
                pad = pad4;
            }
            imageView3.setPadding(pad, pad, pad, pad);
        }

        /**
         * Collapsing hides the list, the type label and the three type icons together, and it
         * switches both the arrow and the title background.
         */
        public final void updateExpandState(View view) {
            int visibility = this.expanded ? View.VISIBLE : View.GONE;
            this.colorList.setVisibility(visibility);
            view.findViewById(R.id.text_type).setVisibility(this.expanded ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.type0).setVisibility(this.expanded ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.type1).setVisibility(this.expanded ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.type2).setVisibility(this.expanded ? View.VISIBLE : View.GONE);
            this.titleLayout.setBackground(this.expanded ? ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.title_switch_bg, null) : new ColorDrawable(Color.TRANSPARENT));
            this.expandIcon.setImageDrawable(ResourcesCompat.getDrawable(view.getContext().getResources(), this.expanded ? R.drawable.baseline_expand_less_24 : R.drawable.baseline_expand_more_24, null));
        }

        /**
         * Colors are joined as decimal ints, each followed by a comma; {-65536, -16711936} becomes
         * -65536,-16711936, and is sent with key 25, which applyValue stores as settings.colors.
         * The type icons are updated first from the same array.
         */
        public final void saveColors(int[] colors) {
            updateTypeIcons(colors);
            StringBuilder sb = new StringBuilder();
            for (int color : colors) {
                sb.append(color);
                sb.append(",");
            }
            callback.onValueChanged(25, sb.toString());
        }

        /**
         * Fewer than two colors, including an empty array, hides all three type icons. Otherwise,
         * hidden icons are shown again and a task built from this holder, 4 and the colors is
         * posted through typeIcon0 to run later on the main thread.
         */
        public final void updateTypeIcons(final int[] colors) {
            if (colors.length < 2) {
                this.typeIcon0.setVisibility(View.GONE);
                this.typeIcon1.setVisibility(View.GONE);
                this.typeIcon2.setVisibility(View.GONE);
                return;
            }
            if (this.typeIcon0.getVisibility() == View.GONE) {
                this.typeIcon0.setVisibility(View.VISIBLE);
                this.typeIcon1.setVisibility(View.VISIBLE);
                this.typeIcon2.setVisibility(View.VISIBLE);
            }
            this.typeIcon0.post(new com.applovin.exoplayer2.b.f0_2(this, 4, colors));
        }

    }

    public static final class NotchViewHolder extends RecyclerView.ViewHolder {

        public final TabLayout tabLayout;
        public final FrameLayout container;
        public final LinearLayout titleLayout;
        public final TextView title;
        public final SwitchCompat toggle;
        /**
         * These values are final, so each time inflateNotchControls rebuilds a panel after a tab
         * switch, its sliders start from the values given at construction.
         */
        public final int notchSize;
        public final int borderThickness;
        public final int notchHeight;
        public final int notchWidth;
        public final int bottomRadius;
        public final int notchTopRadius;
        /**
         * Unlike the final fields, the two offsets can change; the vertical and horizontal slider
         * listeners and the arrow listeners all receive this holder.
         */
        public int leftRightOffset;
        public int upDownOffset;
        public SeekBar notchSizeSeek;
        public SeekBar borderThicknessSeek;
        public SeekBar upDownSeek;
        public SeekBar topRadiusSeek;
        public SeekBar bottomRadiusSeek;
        public SeekBar leftRightSeek;
        public SeekBar notchWidthSeek;
        public SeekBar notchHeightSeek;
        public static final int defaultTab = 0;
        public int selectedTab = defaultTab;

        public NotchViewHolder(View view, int notchId, EditCallback callback, int notchSizeVar, int borderThicknessVar, int upDownOffsetVar, int leftRightOffsetVar, int notchHeightVar, int notchWidthVar, int notchTopRadiusVar, int bottomRadiusVar) {
            super(view);
            this.notchSize = notchSizeVar;
            this.borderThickness = borderThicknessVar;
            this.upDownOffset = upDownOffsetVar;
            this.leftRightOffset = leftRightOffsetVar;
            this.notchHeight = notchHeightVar;
            this.notchWidth = notchWidthVar;
            this.notchTopRadius = notchTopRadiusVar;
            this.bottomRadius = bottomRadiusVar;
            this.title = view.findViewById(com.applovin.sdk.R.id.title);
            this.toggle = view.findViewById(R.id.switch1);
            this.tabLayout = view.findViewById(R.id.tabLayout);
            this.container = view.findViewById(R.id.container);
            this.titleLayout = view.findViewById(R.id.title_layout);
            int[] notchTabIcons = {R.drawable.notch0, R.drawable.notch1, R.drawable.notch2, R.drawable.notch3};
            // notchId -1 means no notch: the first tab is selected as a default and the switch is
            // forced off below. Any other id selects its tab and leaves the switch as the layout
            // set it.
            if (notchId == -1) {
                this.selectedTab = defaultTab;
            } else {
                this.selectedTab = notchId;
            }
            // Each tab gets an image custom view showing one of four notch icons, so tab position
            // i stands for notch type i.
            for (int i = 0; i < notchTabIcons.length; i++) {
                this.tabLayout.addTab(this.tabLayout.newTab());
                if (this.tabLayout.getTabAt(i) != null) {
                    TabLayout.Tab tab = this.tabLayout.getTabAt(i);
                    Objects.requireNonNull(tab);
                    tab.setCustomView(LayoutInflater.from(tab.view.getContext()).inflate(R.layout.item_tab_notch_image, tab.view, false));
                    TabLayout.Tab tab2 = this.tabLayout.getTabAt(i);
                    Objects.requireNonNull(tab2);
                    if (tab2.getCustomView() != null) {
                        TabLayout.Tab tab3 = this.tabLayout.getTabAt(i);
                        Objects.requireNonNull(tab3);
                        View custom = tab3.getCustomView();
                        Objects.requireNonNull(custom);
                        ((ImageView) custom).setImageResource(notchTabIcons[i]);
                    }
                }
            }
            // This selection is made before the tab listener exists, so it is not reported.
            this.tabLayout.selectTab(this.tabLayout.getTabAt(this.selectedTab));
            if (notchId == -1) {
                this.toggle.setChecked(false);
            }
            this.toggle.setOnCheckedChangeListener(new NotchSwitchListener(view, this, callback));
            this.titleLayout.setOnClickListener(new VisibilityToggleListener(this, 1));
            this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Selecting the tab already stored in selectedTab does nothing. A different
                    // tab adds to the interstitial counter, clears the container, inflates that
                    // notch's controls and sends the new id.
                    if (tab.getPosition() != NotchViewHolder.this.selectedTab) {
                        InterstitialAdManager.getInstance().incrementCount();
                        NotchViewHolder.this.container.removeAllViews();
                        NotchViewHolder.this.selectedTab = tab.getPosition();
                        NotchViewHolder.this.inflateNotchControls(callback);
                        // Key 6 is notchId. applyValue then refreshes row 1, the ad row, whose
                        // visibility depends on notchId.
                        callback.onValueChanged(6, Integer.valueOf(NotchViewHolder.this.selectedTab));
                    }
                }
            });
            // The first panel is built for selectedTab, then updateVisibility hides the tabs and
            // controls while the switch is off.
            inflateNotchControls(callback);
            updateVisibility(view);
        }

        /**
         * Only selectedTab 0 to 3 adds a layout. Each layout may hold only some of the controls,
         * so every slider and arrow is looked up and wired only if present. Maxima come from
         * MainSetting, and setMin(1) is applied only on API 26 and up.
         */
        public final void inflateNotchControls(EditCallback callback) {
            View view = null;
            int i = this.selectedTab;
            if (i == 0) {
                view = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.view_edit_notch_0, new FrameLayout(this.itemView.getContext()));
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeAllViews();
                }
                this.container.addView(view);
            } else if (i == 1) {
                view = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.view_edit_notch_1, new FrameLayout(this.itemView.getContext()));
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeAllViews();
                }
                this.container.addView(view);
            } else if (i == 2) {
                view = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.view_edit_notch_2, new FrameLayout(this.itemView.getContext()));
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeAllViews();
                }
                this.container.addView(view);
            } else if (i == 3) {
                view = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.view_edit_notch_3, new FrameLayout(this.itemView.getContext()));
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeAllViews();
                }
                this.container.addView(view);
            }
            // As in the background panels, progress is set before the listener, so restoring the
            // value is not sent through the callback.
            if (this.container.findViewById(R.id.notch_size_seek) != null) {
                this.notchSizeSeek = this.container.findViewById(R.id.notch_size_seek);
                this.notchSizeSeek.setMax(MainSetting.maxCircularNotchSize);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.notchSizeSeek.setMin(1);
                }
                this.notchSizeSeek.setProgress(this.notchSize);
                this.notchSizeSeek.setOnSeekBarChangeListener(new NotchSizeSeekListener(callback));
            }
            if (this.container.findViewById(R.id.border_thickness_seek) != null) {
                this.borderThicknessSeek = this.container.findViewById(R.id.border_thickness_seek);
                this.borderThicknessSeek.setMax(MainSetting.maxBorderSize);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.borderThicknessSeek.setMin(1);
                }
                this.borderThicknessSeek.setProgress(this.borderThickness);
                this.borderThicknessSeek.setOnSeekBarChangeListener(new NotchThicknessSeekListener(callback));
            }
            if (this.container.findViewById(R.id.up_down_seek) != null) {
                this.upDownSeek = this.container.findViewById(R.id.up_down_seek);
                this.upDownSeek.setMax(MainSetting.maxNotchVertical);
                this.upDownSeek.setProgress(this.upDownOffset);
                this.upDownSeek.setOnSeekBarChangeListener(new NotchVerticalSeekListener(this, callback));
            }
            if (this.container.findViewById(R.id.left_right_seek) != null) {
                this.leftRightSeek = this.container.findViewById(R.id.left_right_seek);
                this.leftRightSeek.setMax(MainSetting.maxNotchHorizontal);
                this.leftRightSeek.setProgress(this.leftRightOffset);
                this.leftRightSeek.setOnSeekBarChangeListener(new NotchHorizontalSeekListener(this, callback));
            }
            if (this.container.findViewById(R.id.notch_height_seek) != null) {
                this.notchHeightSeek = this.container.findViewById(R.id.notch_height_seek);
                this.notchHeightSeek.setMax(MainSetting.maxNotchHeight);
                this.notchHeightSeek.setProgress(this.notchHeight);
                this.notchHeightSeek.setOnSeekBarChangeListener(new NotchHeightSeekListener(callback));
            }
            if (this.container.findViewById(R.id.notch_width_seek) != null) {
                this.notchWidthSeek = this.container.findViewById(R.id.notch_width_seek);
                this.notchWidthSeek.setMax(MainSetting.maxNotchWidth);
                this.notchWidthSeek.setProgress(this.notchWidth);
                this.notchWidthSeek.setOnSeekBarChangeListener(new NotchWidthSeekListener(callback));
            }
            if (this.container.findViewById(R.id.notch_top_radius_seek) != null) {
                this.topRadiusSeek = this.container.findViewById(R.id.notch_top_radius_seek);
                this.topRadiusSeek.setMax(MainSetting.maxNotchTopRadius);
                this.topRadiusSeek.setProgress(this.notchTopRadius);
                this.topRadiusSeek.setOnSeekBarChangeListener(new NotchTopRadiusSeekListener(callback));
            }
            if (this.container.findViewById(R.id.bottom_radius_seek) != null) {
                this.bottomRadiusSeek = this.container.findViewById(R.id.bottom_radius_seek);
                this.bottomRadiusSeek.setMax(MainSetting.maxNotchBottomRadius);
                this.bottomRadiusSeek.setProgress(this.bottomRadius);
                this.bottomRadiusSeek.setOnSeekBarChangeListener(new NotchBottomRadiusSeekListener(callback));
            }
            // Arrow buttons are wired only when the current layout has them, and each listener
            // gets this holder and the callback.
            if (this.container.findViewById(R.id.img_up) != null) {
                this.container.findViewById(R.id.img_up).setOnClickListener(new DeleteDrawingOrNotchUpListener(this, 1, callback));
            }
            if (this.container.findViewById(R.id.img_down) != null) {
                this.container.findViewById(R.id.img_down).setOnClickListener(new NotchDownClickListener(this, callback));
            }
            if (this.container.findViewById(R.id.img_left) != null) {
                this.container.findViewById(R.id.img_left).setOnClickListener(new ColorEditOrNotchLeftListener(this, 1, callback));
            }
            if (this.container.findViewById(R.id.img_right) != null) {
                this.container.findViewById(R.id.img_right).setOnClickListener(new ColorSelectOrNotchRightListener(this, 1, callback));
            }

        }

        /**
         * The tabs and controls show only while the switch is checked, and the title background
         * follows the same state.
         */
        public final void updateVisibility(View view) {
            if (this.toggle.isChecked()) {
                this.tabLayout.setVisibility(View.VISIBLE);
                view.findViewById(R.id.container).setVisibility(View.VISIBLE);
            } else {
                this.tabLayout.setVisibility(View.GONE);
                view.findViewById(R.id.container).setVisibility(View.GONE);
            }
            this.titleLayout.setBackground(this.toggle.isChecked() ? ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.title_switch_bg, null) : new ColorDrawable(Color.TRANSPARENT));
        }

    }

}
