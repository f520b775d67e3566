/*
 * Adapts a list of attachment maps to a grid of thumbnails plus a trailing add tile. Each item map
 * is expected to carry path, mediaType, progress and uploadstatus entries; uploadstatus "0" means
 * uploaded, "1" uploading, "2" failed. getCount appends the add tile until maxCount is reached,
 * and getView either binds an item with its status overlay and delete button or draws the add
 * tile. Deleting is refused while any item is still uploading; otherwise the item is removed from
 * the shared list, listeners are told, and the grid refreshes.
 */
package feedback.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.feedback.resources.FeedbackDrawables;
import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;
import app.feedback.util.ImageLoader2;
import app.feedback.util.ToastUtil;

import app.modules.feedback.callback.ResultCallback;

import app.main.report.sdk.api.tracker.AutoTrackerApi;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageGridAdapter extends BaseAdapter {


    public Context context;
    public List<Map<String,Object>> items;
    public LayoutInflater inflater;
    /**
     * Read on every getCount call, so a changed limit shows once the grid is refreshed.
     */
    public int maxCount = 4;//添加的图，视频最大值，动图最大值

    public ResultCallback<String> callback;

    public OnItemRemovedListener itemRemovedListener;

    public interface OnItemRemovedListener {
        void onItemRemoved(int position, Map<String,Object> item);
    }

    public ImageGridAdapter(List<Map<String,Object>> items, Context ctx){
        this.context=ctx;
        this.items=items;
        this.inflater=LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {

        // One extra cell is added for the add tile; e.g. maxCount 4 with 2 items gives 3 cells,
        // with 4 items gives 4 cells and no add tile.
        int size = items==null?1:(items.size()+1);
        if(items!=null&&items.size()>=maxCount){
            size=items.size();
        }
        return size;

    }

    @Override
    public Map<String, Object> getItem(int i) {
        if(items.size()>0&&i<items.size()){
            return items.get(i);
        }
        // Positions past the list, such as the add tile, get an empty map instead of null.
        return new HashMap<String,Object>();
    }

    @Override
    public long getItemId(int i) {

        return i;

    }

    public void setItemRemovedListener(OnItemRemovedListener listener) {
        this.itemRemovedListener = listener;
    }

    /**
     * Every item must hold a non-null uploadstatus, since toString is called on each value.
     */
    public boolean hasPendingUploads() {
        // 检查是否有项目仍在上传（状态既不是"0"成功也不是"2"失败）
        int length_of_items = items.size();
        for (int i =0 ;i < length_of_items ; i ++){
            String status = items.get(i).get("uploadstatus").toString();
            // Anything other than success or failure counts as pending; e.g. statuses "0","1"
            // return true at the second item.
            if(!status.equals("0") && !status.equals("2")){
                return true;
            }
        }

        return false;
    }

    @Override
    public View getView(final int i, View convertView, final ViewGroup parent) {

        ViewHolder holder;
        // Recycled views keep their holder in the tag, so findViewById runs only when a cell is
        // first inflated.
        if(convertView==null){
            convertView=inflater.inflate(LayoutResources.dcl_fb_item_grid_add_pic,parent,false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);

        }else {
            holder= (ViewHolder) convertView.getTag();
        }

        if(items!=null && i<items.size()){

            // Item cells require non-null path, mediaType and progress values; toString is called
            // on each.
            File file = new File(items.get(i).get("path").toString());
            String mediaType = items.get(i).get("mediaType").toString();
            String progress = items.get(i).get("progress").toString();


            ImageLoader2.loadImageFile(context, file, holder.thumbnail);

            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.mask.setVisibility(View.GONE);
            String status = items.get(i).get("uploadstatus").toString();

            // Only the three known statuses update the overlay; the delete icon and mask are reset
            // above for every item cell.
            switch (status) {
                case "0": // 上传成功
                    holder.progressText.setVisibility(View.GONE);
                    if ("video".equals(mediaType) || "screen_record".equals(mediaType)) {
                        holder.statusIcon.setVisibility(View.VISIBLE);
                        holder.statusIcon.setImageResource(FeedbackDrawables.icon_dv_video_play);
                    } else {
                        holder.statusIcon.setVisibility(View.GONE);
                    }
                    break;
                case "1": // 上传中
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(FeedbackDrawables.ic_aisee_img_loading);
                    holder.progressText.setVisibility(View.VISIBLE);
                    holder.progressText.setText(progress + "%");
                    break;
                case "2": // 上传失败
                    holder.progressText.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(FeedbackDrawables.ic_aisee_retry);
                    break;
            }


            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Removal is blocked while any upload, not just this one, is in progress, so
                    // positions stay stable for running uploads.
                    if (hasPendingUploads()) {
                        ToastUtil.showToast(context, "请等待其他文件上传完毕");
                    } else if (i < items.size()) {
                        Map<String, Object> itemToRemove = items.get(i);

                        items.remove(i);

                        // Removing a screen recording from the first slot notifies the callback
                        // with an empty string.
                        if(i==0 && itemToRemove.get("mediaType")!=null && "screen_record".equals(itemToRemove.get("mediaType"))){
                            if(callback!=null){
                                callback.onCall("");
                            }
                        }

                        if (itemRemovedListener != null) {
                            itemRemovedListener.onItemRemoved(i, itemToRemove);
                        }

                        // Called last so the grid is rebuilt only after the list and listeners
                        // reflect the removal.
                        notifyDataSetChanged();
                    }
                    AutoTrackerApi.getInstance().trackClick(view);

                }


            });

        }else {
            // The add tile hides every overlay explicitly because its view may be a recycled item
            // cell.
            ImageLoader2.loadImageRes(context,FeedbackDrawables.icon_upload_source,holder.thumbnail);
            holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.deleteIcon.setVisibility(View.GONE);
            holder.mask.setVisibility(View.GONE);
            holder.statusIcon.setVisibility(View.GONE);
            holder.progressText.setVisibility(View.GONE);
        }

        AutoTrackerApi.getInstance().trackGetView(i, convertView, parent, getItemId(i));

        return convertView;
        }



    public static class ViewHolder{
        public ImageView thumbnail;
        public ImageView deleteIcon;
        public View mask;
        public ImageView statusIcon; // 用于显示上传状态
        public TextView progressText; // 用于显示进度


        public ViewHolder(View view){
            this.thumbnail=(ImageView) view.findViewById(IdResources.iv_add_pic);
            this.deleteIcon=(ImageView) view.findViewById(IdResources.iv_delete);
            this.mask=view.findViewById(IdResources.v_mask);
            this.statusIcon = (ImageView) view.findViewById(IdResources.iv_status); // 初始化状态显示ImageView
            this.progressText = (TextView) view.findViewById(IdResources.progress_status); // 初始化进度显示TextView
        }

    }

    public void setMaxCount(int max){
        maxCount=max;
    }


    public void setCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }


}
