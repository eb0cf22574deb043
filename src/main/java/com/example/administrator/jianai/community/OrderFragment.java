/*
 * A tab fragment that lists stores and offers an auto-playing image banner, a keyword search, a
 * three-level region picker and a sort picker. Clicks and loadData start network tasks, and their
 * results return through DataHandler, which writes into the list fields and adapters declared
 * here. The banner loop is a BannerRunnable posting to BannerHandler; it is started by
 * startBannerAutoPlay and stopped by stopBannerAutoPlay as visibility and resume change, with
 * bannerRunning preventing double scheduling. Sorting requires a selected area, because sort
 * queries send selectedRegionId.
 */
package com.example.administrator.jianai.community;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.jianai.Activity.HairStoreActivity;
import com.example.administrator.jianai.Application.App;
import com.example.administrator.jianai.Entity.BannerEntity;
import com.example.administrator.jianai.Entity.OrderRegionEntity;
import com.example.administrator.jianai.Entity.OrderStoreEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.adapter.OrderStoreAdapter;
import com.example.administrator.jianai.adapter.ImageBannerPagerAdapter;
import com.example.administrator.jianai.adapter.RegionAdapter;
import com.example.administrator.jianai.ui.base.BaseFragment;
import com.example.administrator.jianai.util.StringUtils;
import com.example.administrator.jianai.util.NetworkUtil;
import com.example.administrator.jianai.util.ToastUtil;
import com.example.administrator.jianai.network.StoreSelectTask;
import com.example.administrator.jianai.network.SubRegionTask;
import com.example.administrator.jianai.network.OrderRegionTask;
import com.example.administrator.jianai.network.StoreSearchTask;
import com.example.administrator.jianai.network.RegionStoreSearchTask;
import com.example.administrator.jianai.network.AreaRegionTask;
import com.example.administrator.jianai.network.BannerTask;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment implements TextWatcher, AdapterView.OnItemClickListener {
    /**
     * Set in initViews. It also serves as the banner cache that loadData checks before fetching.
     */
    App app;

    ViewPager bannerPager;
    private ImageBannerPagerAdapter bannerAdapter;

    private TextView  regionText;
    private TextView sortText;

    private EditText searchEdit;
    private ImageView searchButton;

    private ListView storeListView;
    OrderStoreAdapter storeAdapter;

    private LinearLayout regionPanel;
    private ListView regionListView, subRegionListView, areaListView;
    /**
     * Null means no specific area, either because none has been chosen yet or because the
     * all-regions entry was picked. It is set only when a third-level area is clicked.
     */
    private String selectedRegionId = null;

    private LinearLayout sortPanel;
    private ListView  sortListView;


    /**
     * DataHandler swaps these list references when results arrive, so each adapter is handed the
     * new list through setData.
     */
    List<OrderStoreEntity> stores = new ArrayList<>();
    /**
     * These are three region levels: regions, then sub-regions of the chosen region, then areas of
     * the chosen sub-region. DataHandler replaces these references with each result.
     */
    List<OrderRegionEntity> regions = new ArrayList<>(), subRegions = new ArrayList<>(),
            areas = new ArrayList<>();
    RegionAdapter regionAdapter = new RegionAdapter(regions),
            subRegionAdapter = new RegionAdapter(subRegions),
            areaAdapter = new RegionAdapter(areas);

    /**
     * Default of 5 seconds. applyBanner overrides it when the banner supplies a positive number of
     * seconds.
     */
    long bannerIntervalMilliseconds = 5000;
    BannerHandler bannerHandler = new BannerHandler(this);
    private DataHandler dataHandler = new DataHandler(this);
    /**
     * True while a tick is posted or pending. It guards against scheduling a second loop.
     */
    boolean bannerRunning = false;
    /**
     * A single placeholder entry. A length of 1 keeps autoplay off and lets applyBanner run. Once
     * more than one image is loaded, applyBanner returns early, so a banner is applied only once.
     */
    String[] bannerImages = {""};
    Runnable bannerRunnable = new BannerRunnable(this);

    /**
     * Reuses the region entity and adapter to display the sort choices. Each id string is sent as
     * the sort key to RegionStoreSearchTask.
     */
    private List<OrderRegionEntity> buildSortOptions() {
        List<OrderRegionEntity> sorts = new ArrayList<>();
        sorts.add(new OrderRegionEntity("estimate", getString(R.string.sort_by_estimate)));
        sorts.add(new OrderRegionEntity("price", getString(R.string.sort_by_price)));
        return sorts;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initViews() {
        // loadData checks app for null, so until this line runs, loading is skipped.
        app = (App) getActivity().getApplication();

        //banner
        bannerAdapter = new ImageBannerPagerAdapter(getContext(), bannerImages);
        bannerPager = (ViewPager) rootView.findViewById(R.id.text_banner_pager);
        bannerPager.setAdapter(bannerAdapter);

        regionText = (TextView) findView(R.id.text_order_region);
        sortText = (TextView) findView(R.id.text_order_sort);

        searchButton = (ImageView) findView(R.id.btn_order_search);
        searchEdit = (EditText) rootView.findViewById(R.id.edit_order_search);
        searchEdit.addTextChangedListener(this);

        // The login state is read once here, when the adapter is created.
        storeAdapter = new OrderStoreAdapter(stores, app.isLoggedIn());
        storeListView = (ListView) rootView.findViewById(R.id.list_order_store);
        storeListView.setOnItemClickListener(this);
        storeListView.setAdapter(storeAdapter);

        regionPanel = (LinearLayout) findView(R.id.layout_region);
        regionListView = (ListView) rootView.findViewById(R.id.list_region);
        subRegionListView = (ListView) rootView.findViewById(R.id.list_subregion);
        areaListView = (ListView) rootView.findViewById(R.id.list_area);
        regionListView.setOnItemClickListener(this);
        subRegionListView.setOnItemClickListener(this);
        areaListView.setOnItemClickListener(this);
        regionListView.setAdapter(regionAdapter);
        subRegionListView.setAdapter(subRegionAdapter);
        areaListView.setAdapter(areaAdapter);

        sortPanel = (LinearLayout) findView(R.id.layout_sort);
        sortListView = (ListView) rootView.findViewById(R.id.list_sort);
        sortListView.setAdapter(new RegionAdapter(buildSortOptions()));
        sortListView.setOnItemClickListener(this);
    }

    /**
     * Applies the cached banner if one exists; otherwise it fetches the banner, but only when the
     * tab is visible and the network is available. The first store page is requested only when the
     * tab is visible, the list is empty and no area is selected, so a region or keyword result is
     * not overwritten.
     */
    @Override
    public void loadData() {
        super.loadData();
        if (app == null) {
            return;
        }

        if (app.getBanner() != null) {
            applyBanner(app.getBanner());
        } else if (getUserVisibleHint()) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                new BannerTask(getActivity(), dataHandler).execute();
            }
        }

        if (getUserVisibleHint()) {
            if (stores != null && stores.size() == 0 && selectedRegionId == null) {
                if (!app.hasStoreAndHairdresser() && NetworkUtil.checkNetwork(getActivity())) {
                    ToastUtil.show(getActivity(), R.drawable.icon_loading, R.string.tip_loading, 0);
                }

                if (NetworkUtil.isNetworkAvailable(getActivity())) {
                    new StoreSelectTask(getActivity(), dataHandler).execute(1);
                }
            }
        }
    }

    /**
     * Returns early when there is no banner, it has no row, or images are already loaded. For
     * example, a time of "3" gives 3000 ms, while a non-numeric or non-positive value keeps the
     * previous interval. An image field of "a,b" splits into two images and starts autoplay; a
     * single entry leaves autoplay off.
     */
    void applyBanner(BannerEntity banner) {
        if (banner == null || banner.getRow() == null || bannerImages.length > 1) {
            return;
        }

        String time = banner.getRow().getApp_time();
        try {
            int seconds = Integer.parseInt(time);
            if (seconds > 0) {
                bannerIntervalMilliseconds = seconds * 1000;
            }
        } catch (Exception e) {

        }
        bannerImages = banner.getRow().getApp_img().split(",");
        bannerAdapter.setImages(bannerImages);
        startBannerAutoPlay();
    }

    public void startBannerAutoPlay() {
        // Requires the loop to be idle, at least two images and a visible tab. Calls made before a
        // banner is applied therefore do nothing.
        if (!bannerRunning && bannerImages != null && bannerImages.length > 1 && getUserVisibleHint()) {
            bannerHandler.postDelayed(bannerRunnable, bannerIntervalMilliseconds);
            bannerRunning = true;
        }
    }

    public void stopBannerAutoPlay() {
        if (bannerRunning) {
            // The flag is cleared only when more than one image is present.
            if (bannerImages != null && bannerImages.length > 1) {
                bannerHandler.removeCallbacks(bannerRunnable);
                bannerRunning = false;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        // Caps the text at what filter returns for 3. setText re-enters this callback, but the
        // second pass already matches and stops. The cursor is moved to the end so typing
        // continues after the cut.
        String filtered = StringUtils.filter(text, 3);
        if (!text.equals(filtered)) {
            searchEdit.setText(filtered);
            searchEdit.setSelection(filtered.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Becoming visible starts the banner and reloads data; becoming hidden stops the banner.
     * Before initViews runs, loadData returns early and the placeholder image keeps autoplay off,
     * so early calls do nothing.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            startBannerAutoPlay();
            loadData();
        } else {
            stopBannerAutoPlay();
        }
    }

    /**
     * Closes the toggled panel if it is open and returns false. Otherwise it opens the panel,
     * hides the other one, swaps the tab highlights and returns true. It returns false without
     * changing anything if any argument is null.
     */
    private boolean toggleExpand(LinearLayout toggle, LinearLayout other,
                     TextView textToggle, TextView textOther) {
        if (toggle == null || other == null || textToggle == null || textOther == null) {
            return false;
        }

        if (toggle.getVisibility() == View.VISIBLE) {
            textToggle.setBackgroundResource(R.color.dropdown_normal);
            toggle.setVisibility(View.GONE);
            return false;
        } else {
            other.setVisibility(View.GONE);
            toggle.setVisibility(View.VISIBLE);
            textToggle.setBackgroundResource(R.color.tab_selected);
            textOther.setBackgroundResource(R.color.dropdown_normal);
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startBannerAutoPlay();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before handling any click, so dropdowns and results are not
        // covered.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0); //强制隐藏键盘

        switch (v.getId()) {
            case R.id.text_order_region: {
                boolean expand = toggleExpand(regionPanel, sortPanel, regionText, sortText);
                if (expand) {
                    // Regions are fetched only while the list is empty. After the first successful
                    // load, the panel reopens without a new request.
                    if (regions != null && regions.size() == 0) {
                        if (NetworkUtil.checkNetwork(getContext())) {
                            ToastUtil.show(getActivity(), R.drawable.icon_loading, R.string.tip_loading, 0);
                            new OrderRegionTask(getContext(), dataHandler).execute();
                        }
                    }
                }
                break;
            }
            case R.id.text_order_sort: {
                // Sorting needs a selected area because the sort query sends selectedRegionId.
                // Without one, the user is prompted and the region panel is closed.
                if (selectedRegionId == null) {
                    ToastUtil.show(getContext(), R.drawable.icon_error, R.string.tip_select_area, 0);
                    regionText.setBackgroundResource(R.color.dropdown_normal);
                    regionPanel.setVisibility(View.GONE);
                    break;
                }
                toggleExpand(sortPanel, regionPanel, sortText, regionText);
                break;
            }
            case R.id.btn_order_search: {
                regionPanel.setVisibility(View.GONE);
                sortPanel.setVisibility(View.GONE);
                regionText.setBackgroundResource(R.color.dropdown_normal);
                sortText.setBackgroundResource(R.color.dropdown_normal);
                String search = searchEdit.getText().toString();
                if (search.isEmpty()) {
                    ToastUtil.show(getActivity(), R.drawable.icon_error, R.string.tip_search_empty, 0);
                } else {
                    if (NetworkUtil.checkNetwork(getContext())) {
                        // An empty string stands for no area. The search box is cleared after the
                        // request starts.
                        new StoreSearchTask(getContext(), dataHandler).execute(
                                selectedRegionId == null ? "" : selectedRegionId, search, 1);
                        ToastUtil.show(getActivity(), R.drawable.icon_loading, R.string.tip_loading, 0);
                        searchEdit.setText("");
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.list_order_store: {
                OrderStoreEntity store = stores.get(position);
                Intent intent = new Intent(getContext(), HairStoreActivity.class);
                intent.putExtra("HairStore_id", store.getId());
                intent.putExtra("HairStore_ose", store);
                startActivity(intent);
                break;
            }
            case R.id.list_region: {
                // Choosing a new top-level region empties the lower two levels before anything new
                // is fetched, so stale sub-regions and areas do not remain visible.
                subRegions.clear();
                subRegionAdapter.setData(subRegions);
                areas.clear();
                areaAdapter.setData(areas);

                OrderRegionEntity region = regions.get(position);
                // The all-regions entry is recognized by its null id, as DataHandler creates it,
                // or by its display name.
                if (region.getId() == null || region.getName().equals(getString(R.string.word_all_region))) {
                    if (NetworkUtil.checkNetwork(getContext())) {
                        ToastUtil.show(getActivity(), R.drawable.icon_loading, R.string.tip_loading, 0);
                        new StoreSelectTask(getContext(), dataHandler).execute(1);
                        // The store list is emptied right after the request starts, so the list
                        // stays blank until DataHandler delivers the results.
                        stores.clear();
                        storeAdapter.setData(stores);
                    }
                    regionText.setText(region.getName());
                    regionText.setBackgroundResource(R.color.dropdown_normal);
                    regionPanel.setVisibility(View.GONE);
                    selectedRegionId = null;
                } else {
                    // A specific region only loads its sub-regions. The region label and
                    // selectedRegionId stay unchanged until an area is picked.
                    if (NetworkUtil.checkNetwork(getContext())) {
                        ToastUtil.show(getActivity(), R.drawable.icon_loading, R.string.tip_loading, 0);
                        new SubRegionTask(getContext(), dataHandler).execute(region.getId());
                    }
                }
                break;
            }
            case R.id.list_subregion: {
                areas.clear();
                areaAdapter.setData(areas);

                OrderRegionEntity region = subRegions.get(position);
                if (NetworkUtil.checkNetwork(getContext())) {
                    ToastUtil.show(getActivity(), R.drawable.icon_loading, R.string.tip_loading, 0);
                    new AreaRegionTask(getContext(), dataHandler).execute(region.getId());
                }
                break;
            }
            case R.id.list_area: {
                // Picking an area searches stores in that area with an empty keyword, closes the
                // panel, shows the area name and records its id for later sorts and searches.
                OrderRegionEntity region = areas.get(position);
                if (NetworkUtil.checkNetwork(getContext())) {
                    stores.clear();
                    storeAdapter.setData(stores);
                    ToastUtil.show(getActivity(), R.drawable.icon_loading, R.string.tip_loading, 0);
                    new StoreSearchTask(getContext(), dataHandler).execute(region.getId(), "", 1);
                    regionText.setBackgroundResource(R.color.dropdown_normal);
                    regionPanel.setVisibility(View.GONE);
                    regionText.setText(region.getName());
                    selectedRegionId = region.getId();
                }
                break;
            }
            case R.id.list_sort: {
                // The entry is read from the adapter, because the sort options have no list field
                // of their own.
                RegionAdapter adapter = (RegionAdapter) parent.getAdapter();
                OrderRegionEntity region = (OrderRegionEntity) adapter.getItem(position);
                if (NetworkUtil.checkNetwork(getContext())) {
                    stores.clear();
                    storeAdapter.setData(stores);
                    ToastUtil.show(getActivity(), R.drawable.icon_loading, R.string.tip_loading, 0);
                    // selectedRegionId is sent with the chosen sort key. The sort panel opens only
                    // when an area is selected, so this is normally a non-null id.
                    new RegionStoreSearchTask(getContext(), dataHandler).execute(
                            selectedRegionId, region.getId(), 1);
                    sortText.setBackgroundResource(R.color.dropdown_normal);
                    sortPanel.setVisibility(View.GONE);
                    sortText.setText(region.getName());
                }
                break;
            }
        }
    }
}
