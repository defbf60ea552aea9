/*
 * Shows the device's videos grouped into folder albums in a one-column list, with a search box, a
 * resume-last-video shortcut, multi-select delete and properties actions, and a native ad.
 * Creating the activity sets up the toolbar and views, then starts a video loader if storage
 * permissions are held, or asks for them and starts the loader from the permission callback. The
 * loader calls back into onLoaded, which rebuilds the shared AppData.albums list and a fresh
 * AlbumAdapter in showAlbums. The bottom action bar follows the adapter's selection count, and the
 * delete and properties actions read the selected album positions against AppData.albums.
 */
package silent.videoplayerhd.com.Ui.Activityes1;

import adapter.AlbumAdapter;
import adapter.SearchAdapter;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import dialogs.CustomDialog;
import dialogs.DialogButton;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import loader.BaseLoader;
import loader.MediaData;
import loader.VideoLoader;

import model.Album;
import model.Folder;
import model.VideoItem;

import silent.videoplayerhd.com.App;
import silent.videoplayerhd.com.R;
import silent.videoplayerhd.com.Extra1.AppData;
import silent.videoplayerhd.com.Extra1.PreferenceUtils;
import silent.videoplayerhd.com.Extra1.SettingsManager;
import silent.videoplayerhd.com.widgets1.ClearableAutoCompleteTextView;

import util.MediaUtils;

public class MainActivity1 extends BaseActivity implements BaseLoader.Callback
{
    /**
     * Shared adapter, replaced by a new instance each time showAlbums runs, so the selection
     * handlers always act on the adapter that is currently attached.
     */
    public static AlbumAdapter albumAdapter;
    ArrayList<VideoItem> videoList;
    public static boolean firstLaunch = true;
    public static boolean pendingRefresh;
    public static Comparator<VideoItem> byName = new Comparator<VideoItem>() {
        @Override
        public int compare(VideoItem o1, VideoItem o2) {
            return o1.name.compareToIgnoreCase(o2.name);
        }
    };
    /**
     * The parameters are named in swapped order, so o1 is the second argument and higher counts
     * sort first: counts 3 and 7 give 7 - 3 = 4 for compare(3, 7), placing 7 ahead.
     */
    public static Comparator<VideoItem> byCountDesc = new Comparator<VideoItem>() {
        @Override
        public int compare(VideoItem o2, VideoItem o1) {
            return o1.count-o2.count;
        }
    };

    public static Comparator<Folder> byFolderName = new Comparator<Folder>() {
        @Override
        public int compare(Folder o1, Folder o2) {
            return o1.getName().compareToIgnoreCase(o2.getName());
        }
    };
    /**
     * Compares the size field parsed as a long, largest first, so size must hold a decimal
     * integer.
     */
    public static Comparator<VideoItem> byLengthDesc = new Comparator<VideoItem>() {
        @Override
        public int compare(VideoItem o1, VideoItem o2) {
            return Long.compare(Long.parseLong(o2.size), Long.parseLong(o1.size));
        }
    };
    public static Comparator<VideoItem> byPath = new Comparator<VideoItem>() {
        @Override
        public int compare(VideoItem o1, VideoItem o2) {
            return o1.folderPath.compareToIgnoreCase(o2.folderPath);
        }
    };
    /**
     * Compares the date strings as text, newest first, which matches time order only when every
     * date string has the same fixed-width format.
     */
    public static Comparator<VideoItem> byDateDesc = new Comparator<VideoItem>() {
        @Override
        public int compare(VideoItem o1, VideoItem o2) {
            return o2.date.compareToIgnoreCase(o1.date);
        }
    };
    /**
     * Places higher order values first and returns 0 for equal orders, so a stable sort keeps ties
     * in their incoming order.
     */
    public static Comparator<VideoItem> byOrderDesc = new Comparator<VideoItem>() {
        @Override
        public int compare(VideoItem firstVideo, VideoItem secondVideo){
            if (firstVideo.order > secondVideo.order)
            {
                return -1;
            }
            else if (firstVideo.order< secondVideo.order)
            {
                return 1;
            }
            return 0;
        }
    };

    /**
     * Sorts by pixel area, largest first, and logs each comparison: 1920x1080 against 1280x720
     * gives 2073600 - 921600 > 0 when the smaller one is o1, so the larger frame comes first.
     */
    public static Comparator<VideoItem> byResolutionDesc  = new Comparator<VideoItem>()
    {
        @Override
        public int compare(VideoItem o1, VideoItem o2)
        {
            Log.e("sortingresolution",""+(o2.width*o2.height-o1.width*o1.height));
       return (o2.width*o2.height-o1.width*o1.height);
        }
    };
    boolean isEnabled = false;
    ImageView selectAllIcon, deleteIcon, propertiesIcon;
    LinearLayout lastPlayLayout;
    private RecyclerView recyclerView;
    MediaData dataModel;
    ArrayList<String> albumNames = new ArrayList<>();
    private ProgressBar loader;
    private LinearLayout noMediaLayout;
    private RelativeLayout toolbarLayout;
    private boolean flag = false;
    public ImageView searchIcon;
    public ClearableAutoCompleteTextView searchBox;
    ArrayList<VideoItem> playlistItems;
    VideoLoader videoLoader;

    SearchAdapter searchAdapter;
    LinearLayout bottomMenu, fabButton;

    Context context;

    SettingsManager  settingsManager;

    /**
     * Picks the unit from floor(log base 1024 of size) and divides by that power: 1536 gives log
     * ratio 1.06, group 1, and 1536 / 1024 = "1.5 KB". Zero or negative sizes return "0". The
     * units array covers sizes below 1024^5.
     */
    public static String formatSize(long size) {
        if(size <= 0) return "0";
        final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Relies on VideoItem equality: the first sighting of an item goes into elements, and each
     * later equal one makes add return false, so [a, b, a, a] yields {a}, with each repeated item
     * reported once.
     */
    public static Set<VideoItem> findDuplicates(List<VideoItem> videos) {
        Set<VideoItem> duplicateElements = new HashSet<>();
        Set<VideoItem> elements = new HashSet<>();

        for (VideoItem video : videos) {
            // If video is not in elements, it will be added (if not already present), otherwise added to duplicateElements.
            if (!elements.add(video)) {
                duplicateElements.add(video);
            }

        }
        return duplicateElements;
    }

    /**
     * The toolbar is set up before initData because showAlbums, reached through the loader,
     * attaches its search adapter to searchBox. The VM policy is replaced by one built with no
     * checks enabled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LinearLayout adContainer = findViewById(R.id.native_ad_container);
        loadNativeAd(adContainer);
        context = this;
        settingsManager = new SettingsManager(getApplicationContext());
        isEnabled = settingsManager.isEnabled();
        setupToolbar(R.string.app_name, true);
        initData();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("Video Player");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    /**
     * Returns false only when the permission is missing and the system says no rationale should be
     * shown, which is the case on a first request or after the user chose not to be asked again.
     * Missing permissions are added to result either way. Below Android M nothing is added and the
     * result is true.
     */
    private boolean addIfMissing(List<String> result, String permission)

    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                result.add(permission);
                if (!shouldShowRequestPermissionRationale(permission)) {
                    return false;
                }
            }

        }
        return true;
    }

    private void initData()
    {
        videoList = new ArrayList<>();
        playlistItems = new ArrayList<>()    ;
        initViews();
    }
    /**
     * The list starts with a placeholder AlbumAdapter. showAlbums swaps in a filled one once the
     * loader reports. The write-settings prompt is shown on Android M and later whenever the app
     * cannot change system settings.
     */
    @SuppressLint("WrongConstant")
    private void initViews()
    {
        bottomMenu = findViewById(R.id.lin_bottom_menu);
        loader = findViewById(R.id.images_loader);
        noMediaLayout = findViewById(R.id.noMediaLayout);
        fabButton = findViewById(R.id.lin_fab_button);
        lastPlayLayout = findViewById(R.id.lin_last_play);
        selectAllIcon =   findViewById(R.id.menu_allselect);
        deleteIcon =  findViewById(R.id.menu_delete);
        propertiesIcon =  findViewById(R.id.menu_share);

            recyclerView =  findViewById(R.id.album_recyclerview);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemViewCacheSize(20);
            recyclerView.setDrawingCacheEnabled(true);
            recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        // Resumes the last played video from saved preferences. LAST_POSITON1 must hold an integer
        // string when either key is non-empty, because Integer.valueOf parses it.
        lastPlayLayout.setOnClickListener(new View.OnClickListener()
        {
        @Override
        public void onClick(View v)
        {
            // Needs at least one album loaded, so taps made before the loader finishes only show
            // the toast.
            if(AppData.albums.size()<=0)
            {
                Toast.makeText(getApplicationContext(),"No any video available for playback",Toast.LENGTH_SHORT).show();
            }
            else {
                if (!PreferenceUtils.getString(context, "LAST_POSITON1").isEmpty() || !PreferenceUtils.getString(context, "LAST_GROUP_POSITON1").isEmpty()) {
                    Intent intent = new Intent(context, VideoPlayActivity1.class);
                    intent.putExtra("position", Integer.valueOf(PreferenceUtils.getString(context, "LAST_POSITON1")));
                    intent.putExtra("group", PreferenceUtils.getString(context, "LAST_GROUP_POSITON1"));
                    intent.putExtra("type", "lastplay");
                    intent.putExtra("loadad", true);
                    startActivityForResult(intent, 200);

                }
                    }
            }
        });
        albumAdapter = new AlbumAdapter(this);

       setupVideoLoader();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                if (!Settings.System.canWrite(this))
                {
                    showWriteSettingsDialog();
                }
            }
        setupActionButtons();
    }

    /**
     * Collects the missing storage permissions and requests them together with request code 1.
     * Whether or not a rationale was flagged, both branches end in the same system request, and
     * the result arrives in onRequestPermissionsResult.
     */
    private void requestStoragePermissions()
    {
        List<String> result = new ArrayList();
        List<String> requests = new ArrayList();
        if (!addIfMissing(requests, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            result.add("Read Storage");
        }
        if (!addIfMissing(requests, "android.permission.READ_EXTERNAL_STORAGE")){
            result.add("Phone state");
        }
        // When both permissions are already granted, requests stays empty and no dialog is shown.
        if (requests.size() > 0) {
            if (result.size() > 0) {
                for (int i = 0; i < 1; i++) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(requests.toArray(new String[requests.size()]), 1);
                    }
                }
            } else {
                Log.e("outsiceforloop0","forloop");
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(requests.toArray(new String[requests.size()]), 1);
                }
            }
        }
    }

    /**
     * The dialog cannot be dismissed without pressing OK. OK opens the system screen where this
     * package can be allowed to modify system settings.
     */
    private void showWriteSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Important!");

        builder.setCancelable(false);
        builder.setMessage("Need write setting permission to set screen brightnes, screen rotation, sound profile in video player & cutter");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
                String packageName = MainActivity1.this.getPackageName();
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                        Uri.parse("package:" + packageName));
                // Sets the same package URI that the constructor already supplied.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        builder.show();
    }


    /**
     * Looks up the search views inside the toolbar layout. The box starts hidden and is shown only
     * by setSearchMode(false).
     */
    @Override
    public void setupToolbar(int title, boolean enabled)
    {
        toolbarLayout = findViewById(R.id.toolbar);
        searchIcon = toolbarLayout.findViewById(R.id.search_icon);
        searchBox = toolbarLayout.findViewById(R.id.search_box);
        searchBox.setVisibility(View.GONE);

        // The clear control works in two steps: a first press empties the text, and a press on an
        // already empty box hides the whole toolbar layout.
        searchBox.setOnClearListener(new ClearableAutoCompleteTextView.OnClearListener() {
            @Override
            public void onClear()
            {
                if(searchBox.getText().toString().equals(""))
                {
                    toolbarLayout.setVisibility(View.GONE);
                }
                else
                {
                    searchBox.setText("");
                }
            }
        });


        // Builds a playlist that starts with the tapped result, followed by every item that occurs
        // more than once in the search adapter's list. It then opens the player at position 0 with
        // request code 200, resets the search UI and hides the keyboard.
        searchBox.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Log.e("positionofsearch",String.valueOf(videoList));
                // Uses filteredItems because the position refers to the filtered dropdown, not to
                // the full list.
                VideoItem video = searchAdapter.filteredItems.get(position);
                playlistItems.clear();
                playlistItems.add(video);
                Set<VideoItem> duplicates = findDuplicates(searchAdapter.getItems());
                playlistItems.addAll(duplicates);
                Intent intent = new Intent(MainActivity1.this, VideoPlayActivity1.class);
                intent.putExtra("pos",0);
                intent.putExtra("data",playlistItems);
                intent.putExtra("type","file");
                startActivityForResult(intent, 200);
                // The flag is set after the player is started, so it is read when control comes
                // back.
                AppData.fromSearch=true;
                searchBox.setVisibility(View.GONE);
                searchIcon.setVisibility(View.VISIBLE);

                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
                searchBox.setText("");



            }
        });

    }

    /**
     * Shows the bottom action bar while at least one album is selected and hides it otherwise.
     */
    public void updateBottomMenu(Context context)
    {
        if (albumAdapter.getSelectedCount() > 0)
        {
            bottomMenu.setVisibility(View.VISIBLE);
        }
        else
        {
            bottomMenu.setVisibility(View.GONE);
        }
    }
    /**
     * Requests one native ad for the unit id held in string resources. When it loads, the ad
     * layout is inflated and filled in, and it replaces whatever the container holds. A failed
     * load is ignored, so the container keeps its current content.
     */
    public void loadNativeAd(final LinearLayout container) {

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native_advance));

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {


            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {

                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unit_admob_small, null);
                populateAdView(ad, adView);
                // This method sets the text, images and the native ad, etc into the ad
                // view.
                container.removeAllViews();
                container.addView(adView);

            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills the inflated ad layout from the loaded ad. Video ads use the media view. Other ads
     * show the first image, so those need at least one image.
     */
    private void populateAdView(UnifiedNativeAd nativeAd,
                                UnifiedNativeAdView adView) {
        // Set the media view.
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public  void onVideoEnd() {
                super.onVideoEnd();

            }
        });

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);

            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            NativeAd.Image image = nativeAd.getImages().get(0);
            mainImageView.setImageDrawable(image.getDrawable());
        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // A missing icon is set to GONE, while missing price, store, rating and advertiser are set
        // to INVISIBLE, which keeps their space in the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // Called after every asset view has been assigned and filled, so the ad is registered
        // against the complete view.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Replaces the folder, album and video collections of the data model in place with the newly
     * loaded ones. It then flattens the album map into one list stored as all videos, and rebuilds
     * the album list through showAlbums.
     */
    @Override
    public void onLoaded(MediaData dataModel) {
        this.dataModel = dataModel;
        if (this.dataModel.getFolders() != null){
            this.dataModel.getFolders().clear();
        }
        this.dataModel.getFolders().addAll(this.dataModel.getLoadedFolders());
        if (this.dataModel.getAlbums() != null){
            this.dataModel.getAlbums().clear();
        }
        this.dataModel.getAlbums().putAll(this.dataModel.getLoadedAlbums());

        if (this.dataModel.getVideos() != null){
            this.dataModel.getVideos().clear();
        }
        this.dataModel.getVideos().addAll(dataModel.getLoadedVideos());

        List<VideoItem> allFiles = MediaUtils.flatten(this.dataModel.getAlbums());
        this.dataModel.setAllVideos(allFiles);
        showAlbums();
    }

    /**
     * Removes the MediaStore row whose data path equals the file's canonical path. If no row
     * matched and the absolute path differs, it retries with the absolute path, which covers rows
     * stored under a symlinked path such as a storage alias. Works through the application
     * context, so it does not depend on this activity.
     */
    public void deleteFromMediaStore(File file)
    {
        Context context = App.getInstance().getApplicationContext();
        String pathToDelete;
        try
        {
            pathToDelete = file.getCanonicalPath();
        }
        catch (Exception e)
        {
            pathToDelete = file.getAbsolutePath();
        }
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Files.getContentUri("external");
        int deleted = contentResolver.delete(uri,MediaStore.MediaColumns.DATA + "=?", new String[] {pathToDelete});
        if (deleted == 0)
        {
            String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(pathToDelete))
            {
                contentResolver.delete(uri,MediaStore.MediaColumns.DATA + "=?", new String[] {absolutePath});
                Log.e("TAG", "deleteFiles:--------- "+absolutePath );
            }
        }
    }

    public void deleteMediaFile(String filePath)
    {
        File file = new File(filePath);
        deleteFromMediaStore(file);
    }

    /**
     * true restores the normal bar: no home arrow, search box emptied and hidden, search icon
     * shown. false shows the home arrow, swaps the icon for the box and focuses it.
     */
    protected void setSearchMode(boolean initializing)
    {
        if (initializing)
        {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            searchBox.setText("");
            searchBox.setVisibility(View.GONE);
            searchIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            searchIcon.setVisibility(View.GONE);
            searchBox.setVisibility(View.VISIBLE);
            searchBox.requestFocus();
        }
    }

    /**
     * Returns true when loading started. Returns false when permissions had to be requested, and
     * in that case loading starts later from onRequestPermissionsResult. Below Android M
     * permissions are granted at install, so loading starts directly.
     */
    public boolean setupVideoLoader()
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.videoLoader = new VideoLoader(this, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        }
        else if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED ) {
            this.videoLoader = new VideoLoader(this, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        }
        else
        {
            requestStoragePermissions();
            return false;
        }

        this.videoLoader.load(this);
        return true;
    }

    /**
     * Wires the three bottom-menu icons. Each one reads the adapter's current selection, whose
     * positions refer to AppData.albums.
     */
    public void setupActionButtons()
    {
        selectAllIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Toggles: if every album is already selected the selection is cleared, otherwise
                // each album is selected and the bottom bar is shown once something is checked.
                if(albumAdapter.getSelectedCount()==AppData.albums.size())
                {
                    albumAdapter.clearSelection();
                }
                else {
                    for (int i = 0; i < AppData.albums.size(); i++) {
                        albumAdapter.setSelected(i, true);
                        boolean hasChecked = albumAdapter.getSelectedCount() > 0;
                        if (hasChecked && bottomMenu.getVisibility() == View.GONE) {
                            bottomMenu.setVisibility(View.VISIBLE);

                        } else if (!hasChecked && bottomMenu.getVisibility() == View.VISIBLE) {
                            bottomMenu.setVisibility(View.GONE);

                        }
                    }
                }
            }
        });

        deleteIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // After confirmation, every existing file in each selected album is removed from
                // the MediaStore, the albums are dropped from AppData.albums, the adapter is given
                // the shortened list, and the bottom bar is hidden.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(" Delete ");
                builder.setMessage("Are you sure?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id)
                    {


                        // Copies the checked positions out of the sparse array before any list
                        // changes.
                        final SparseBooleanArray mChecked = albumAdapter.getSelectedItems();
                        int[] selectedPositions = new int[mChecked.size()];
                        for (int i=0; i< mChecked.size(); i++) {
                            if (mChecked.valueAt(i)) {
                                selectedPositions[i] = mChecked.keyAt(i);


                            }
                        }
                        // Snapshot of the album list taken before any removal, so
                        // selectedPositions keeps pointing at the albums it meant while
                        // AppData.albums shrinks.
                        final ArrayList<Album> temp = new ArrayList<Album>();
                        temp.addAll(AppData.albums);


                        for(int i = 0; i < selectedPositions.length; i++)
                        {
                            for (int j = 0; j < temp.get(selectedPositions[i]).getVideos().size(); j++)
                            {
                                try {
                                    final File file = new File(temp.get(selectedPositions[i]).getVideos().get(j).path);

                                    if (file.exists() && file.isFile()) {
                                        deleteMediaFile(file.getAbsolutePath())  ;
                                    }
                                    else
                                    {
                                        Toast.makeText(getApplicationContext(),"not exits ",Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e)
                                {
                                    Log.e("TAG", "onClick: errror "+e);
                                }
                            }
                            // Remove by element so earlier removals do not shift later indexes
                            AppData.albums.remove(temp.get(selectedPositions[i]));




                        }
                        albumAdapter.setAlbums(AppData.albums);
                        bottomMenu.setVisibility(View.GONE);
                        // Selection is cleared only when albums remain.
                        if (AppData.albums.size() > 0)   {
                            albumAdapter.clearSelection();

                        }

                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
        // Totals the videos and bytes of the selected albums and shows them in a dialog. Two
        // albums of 3 and 2 videos totalling 1572864 bytes show "5 videos" and "1.5 MB". Each
        // video's size must be a decimal integer string for parseLong.
        propertiesIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final SparseBooleanArray mChecked=albumAdapter.getSelectedItems();
                int[] selectedPositions = new int[mChecked.size()];
                for (int i=0; i< mChecked.size(); i++) {
                    if (mChecked.valueAt(i))
                    {
                        selectedPositions[i] = mChecked.keyAt(i);
                    }


                }
                long totalSize=0;
                int totalcount=0;

                for(int i = 0; i < selectedPositions.length; i++) {

                    for (int j = 0; j < AppData.albums.get(selectedPositions[i]).getVideos().size(); j++) {

                        totalSize += Long.parseLong(AppData.albums.get(selectedPositions[i]).getVideos().get(j).size);

                    }

                    totalcount += AppData.albums.get(selectedPositions[i]).getVideos().size();

                }
                final CustomDialog dialog = new CustomDialog.Builder(context)
                        .title("Properties")
                        .customView(R.layout.multiselectitem_detail_dialog,true)

                        .positiveText("Ok")
                         .onPositive(new CustomDialog.ButtonCallback() {
                             @Override
                             public void onClick(CustomDialog dialog, DialogButton which) {
                             }
                        })
                        .build();
                            // The custom view's text fields are looked up after build() so they
                            // exist in the dialog.
                            TextView containName=dialog.findViewById(R.id.contain_name);
                            TextView totalSizeName=dialog.findViewById(R.id.totalsize_name);

                            containName.setText(String.valueOf(totalcount)+" videos");
                            totalSizeName.setText(formatSize(totalSize));
                            dialog.show();
                // The selection is cleared as soon as the dialog opens, which also hides the
                // bottom bar.
                albumAdapter.clearSelection();
                updateBottomMenu(getApplicationContext());
            }
        });

    }
    /**
     * Turns each key of the album map into an Album carrying a copy of its video list, the count
     * as a string, and the bucket and name of the first video. Every list in the map must
     * therefore hold at least one video. The result replaces AppData.albums, and a new adapter
     * over it is attached.
     */
    public void showAlbums()
    {
        albumNames = new ArrayList<String>();
        albumNames.addAll(dataModel.getAlbums().keySet());
        HashMap<String, List<VideoItem>> temp = dataModel.getAlbums();
        List<Album> albums = new ArrayList<Album>();
        Set<String> albumIds = temp.keySet();

        Iterator<String> iterator = albumIds.iterator();

        while (iterator.hasNext()) {

            String key = iterator.next();
            List<VideoItem> albumVideos = temp.get(key);
            ArrayList<VideoItem> arrayList = new ArrayList<VideoItem>();
            arrayList.addAll(albumVideos);

            Album album = new Album();
            album.setName(key);
            album.setVideos(arrayList);
            album.setBucketId(albumVideos.get(0).bucket);
            album.setBucketName(albumVideos.get(0).bucket);
            album.setCount(String.valueOf(albumVideos.size()));
            album.setVideoName(albumVideos.get(0).name);
            albums.add(album);

        }

        // A new list object is assigned, so holders of the previous AppData.albums reference keep
        // the old contents.
        AppData.albums=new ArrayList<>();
        AppData.albums.clear();
        AppData.albums.addAll(albums);


        loader.setVisibility(View.GONE);
        albumAdapter = new AlbumAdapter(this, context, AppData.albums)    ;
        recyclerView.setAdapter(albumAdapter);

        // On a move gesture the parent is asked not to intercept touches, so scrolling stays with
        // the list. Returning false lets the list handle every event itself.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {


                int action = e.getAction();


                if (action == MotionEvent.ACTION_MOVE){
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }

                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView view, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });
        updateBottomMenu(this.getApplicationContext());
        albumAdapter.notifyDataSetChanged();
        videoList = new ArrayList<>();
        // Every loaded video is appended to playlistItems, which then backs the search
        // suggestions.
        playlistItems.addAll(dataModel.getVideos());
        searchAdapter = new SearchAdapter(this.getApplicationContext(), playlistItems);
        searchBox.setAdapter(searchAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * While albums are selected, back clears the selection instead of leaving the screen. If
     * selection mode is on but no albums remain, back does nothing.
     */
    @Override
    public void onBackPressed()
    {
        if (!albumAdapter.isSelectionMode())
        {
                super.onBackPressed();

        }
        else if (AppData.albums.size() > 0)
        {
            albumAdapter.clearSelection();

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The menu is cleared before inflating, so repeated calls do not stack duplicate items.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_album_list_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        return super.onPrepareOptionsMenu(menu);
    }
    /**
     * Home leaves search mode and removes the home arrow. The search item shows the search box and
     * then toggles the toolbar layout, hiding it and the keyboard if it was showing, or showing
     * both otherwise. Both cases fall through to the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            case android.R.id.home: // Same as back
                setSearchMode(true);
                searchBox.clearComposingText();
                getSupportActionBar().setDisplayShowCustomEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                break;
            case R.id.menu_search: // Search
                setSearchMode(false);
                if (toolbarLayout.getVisibility() != View.GONE)
                {
                    toolbarLayout.setVisibility(View.GONE);
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
                }
                else
                {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(searchBox, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    toolbarLayout.setVisibility(View.VISIBLE);
                }
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("requestcode", String.valueOf(grantResults));
        // Only the first result is checked. When both storage permissions were requested, that
        // first result is the write permission.
        if (permissions.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A fresh loader is created here because setupVideoLoader returned before creating one
            // while permissions were missing.
            this.videoLoader = new VideoLoader(this, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
            this.videoLoader.load(this);
        }
        // The write-settings prompt is checked again after every permission result, so it can
        // appear here as well as during initViews.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (!Settings.System.canWrite(this))
            {
                showWriteSettingsDialog();
            }
        }
    }
}
