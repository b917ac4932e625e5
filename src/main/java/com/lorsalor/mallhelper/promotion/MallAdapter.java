/*
 * Renders each MallPromotion as a row with the mall name, a locate button and a nested ListView of
 * that mall's promotions. Nested adapters are cached by row position in innerAdapters and refilled
 * on every getView, so a recycled row shows the current mall's promotions. Taps on the name, the
 * locate button and each promotion go to separate listeners bound to the current MallPromotion.
 */
package com.lorsalor.mallhelper.promotion;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsalor.mallhelper.R;
import com.lorsalor.mallhelper.api.MallPromotion;
import com.lorsalor.mallhelper.util.ListViewHelper;

//商场推荐适配器
public class MallAdapter extends ArrayAdapter<MallPromotion> {

    private final String tag = "PrmsMallAdapter";

    public MallAdapter(Context context, int resource) {
        super(context, resource);
    }

    /**
     * The cache is keyed by adapter position, not by mall, so a position keeps its adapter across
     * reloads while the adapter's contents are replaced each time.
     */
    SparseArray<MallPromotionAdapter> innerAdapters = new SparseArray<>();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.listitem_prms_mall, parent, false);
            MallViewHolder holder = new MallViewHolder(this);
            holder.name = (TextView) convertView.findViewById(R.id.txt_prms_mall_name);
            holder.locateButton = (ImageButton) convertView.findViewById(R.id.btn_prms_mall_loctn);
            holder.promotionList = (ListView) convertView.findViewById(R.id.lv_prms_mall_inner);
            convertView.setTag(holder);
        }

        MallViewHolder holder = (MallViewHolder) convertView.getTag();

        MallPromotion mallPromotion = getItem(position);
        // Concatenating with "" shows a null mall name as the text null.
        holder.name.setText("" + mallPromotion.mallName);
        holder.name.setOnClickListener(new MallNameClickListener(this, mallPromotion));
        holder.locateButton.setOnClickListener(new MallLocateClickListener(this, mallPromotion));

        MallPromotionAdapter innerAdapter = innerAdapters.get(position);


        if (innerAdapter == null) {
            innerAdapter = new MallPromotionAdapter(getContext(), R.layout.listitem_prms_mall_inner);
            innerAdapters.put(position, innerAdapter);
        }

        // Clearing first keeps a reused inner adapter from stacking the previous mall's promotions
        // under this one's.
        innerAdapter.clear();
        innerAdapter.addAll(mallPromotion.promotions);
        innerAdapter.notifyDataSetChanged();
        // The adapter is set again because a recycled row's nested list may still hold another
        // position's adapter.
        holder.promotionList.setAdapter(innerAdapter);
        holder.promotionList.setOnItemClickListener(
                        new MallPromotionClickListener(this, mallPromotion)
                );

        //根据子项设置推广列表的高度
        ListViewHelper.setListViewHeightBasedOnChildren(holder.promotionList);

        return convertView;
    }
}
