/*
 * Receives the results of the fragment's network tasks and routes them by message code into the
 * fragment's banner, its store list and three levels of region lists. Banner results are cached on
 * the application object and then applied to the pager. Store results replace the store list. Each
 * region code fills one level's list and adapter, and only the top level gets an all-regions entry
 * at its head. All of this writes straight into the fragment's package-visible fields, so those
 * fields are state shared with the fragment's click handlers.
 */
package com.example.administrator.jianai.community;

import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.BannerEntity;
import com.example.administrator.jianai.Entity.OrderRegionEntity;
import com.example.administrator.jianai.Entity.OrderStoreEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.adapter.RegionAdapter;
import com.example.administrator.jianai.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class DataHandler extends Handler {
    final OrderFragment fragment;
    DataHandler(OrderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * On a non-null result, this casts it to a region list, inserts the optional leading entry,
     * hands the list to the adapter and returns it. Otherwise it shows a no-data toast and returns
     * a new empty list, so the field the caller assigns is never null.
     */
    private List<OrderRegionEntity> mergeRegions(Message msg,
                                RegionAdapter adapter, OrderRegionEntity all) {

        List<OrderRegionEntity> regions = null;

        if (msg.obj != null) {
            regions = (List<OrderRegionEntity>) msg.obj;
            if (regions != null) {
                if (all != null) {
                    // This inserts into the received list itself. Results [A, B] become [all, A,
                    // B], so row positions in the region ListView match indices into the
                    // fragment's regions list.
                    regions.add(0, all);
                }
                adapter.setData(regions);
                return regions;
            }
        }

        ToastUtil.show(fragment.getContext(), R.drawable.icon_error, R.string.tip_no_data, 0);

        if (regions == null) {
            regions = new ArrayList<>();
        }
        return regions;
    }

    /**
     * Replaces the store list only when results are non-empty. An empty list keeps the current
     * stores and shows a toast, and a null payload does nothing.
     */
    private void updateStores(Message msg) {
        if (msg.obj != null) {

            List<OrderStoreEntity> stores = (List<OrderStoreEntity>) msg.obj;
            if (stores != null && stores.size() > 0) {
                // The old list object is emptied before the field is pointed at the new one, and
                // the adapter is then given the new list.
                fragment.stores.clear();
                fragment.stores = stores;
                fragment.storeAdapter.setData(fragment.stores);
            } else {
                ToastUtil.show(fragment.getActivity(), R.drawable.icon_ok, R.string.tip_no_data, 0);
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Message codes not listed here are ignored.
        switch (msg.what) {
            case 18: {
                if (msg.obj != null) {
                    BannerEntity banner = (BannerEntity) msg.obj;
                    // Caching the banner on the application lets loadData apply it later without
                    // another request.
                    fragment.app.setBanner(banner);
                    fragment.applyBanner(banner);
                }
                break;
            }
            case 27:
            case 28:
            case 29: {
                updateStores(msg);
                break;
            }

            case 30: {
                fragment.regions = mergeRegions(msg, fragment.regionAdapter,
                        new OrderRegionEntity(null, fragment.getString(R.string.word_all_region)));
                break;
            }
            case 31: {
                fragment.subRegions = mergeRegions(msg, fragment.subRegionAdapter, null);
                break;
            }
            case 32: {
                fragment.areas = mergeRegions(msg, fragment.areaAdapter, null);
                break;
            }
        }
    }
}
