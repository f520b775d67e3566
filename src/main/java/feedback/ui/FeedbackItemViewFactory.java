/*
 * Turns feedback item descriptions into view instances by looking up a view class for the item's
 * type string. Construction is reflective: the chosen class must have a public constructor taking
 * a single Context, which receives the stored activity, and the new view is then configured with
 * setProperty(item). Unknown types and any failure during construction or configuration yield
 * null, so callers must skip null results.
 */
package feedback.ui;

import android.app.Activity;
import android.content.Context;

import com.tencent.feedback.bean.FeedbackItemDetail;
import com.tencent.feedback.view.BaseFeedbackItemView;
import com.tencent.feedback.view.CategorySelectItemView;
import com.tencent.feedback.view.EditorItemView;
import com.tencent.feedback.view.MediaEditText;
import com.tencent.feedback.view.RadioButton2LineView;
import com.tencent.feedback.view.RadioButtonItemView;
import com.tencent.feedback.view.SelectableItemView;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class FeedbackItemViewFactory {

   public Activity activity;

   public Map<String, Class> viewClasses; // 每个类型对应一个view的类

   public FeedbackItemViewFactory(Activity activity) {
      this.activity = activity;
      // Six types are registered; capacity 8 leaves some room before the map resizes.
      this.viewClasses = new HashMap<>(8);
      this.viewClasses.put("new_page", CategorySelectItemView.class);
      this.viewClasses.put("radio_button", RadioButtonItemView.class);
      this.viewClasses.put("img_edit_text", MediaEditText.class);
      this.viewClasses.put("radio_button_dialog", SelectableItemView.class);
      this.viewClasses.put("edit_text", EditorItemView.class);
      this.viewClasses.put("radio_button2", RadioButton2LineView.class);
   }

   public BaseFeedbackItemView createItemView(FeedbackItemDetail item) {
      String type = item.getType();
      Class clz = viewClasses.get(type);
      if (clz == null) {
         // An unregistered type, including a null type, returns null rather than throwing.
         return null;
      }

      try {
         Constructor c = clz.getConstructor(Context.class);
         // Exceptions thrown inside the view's constructor arrive wrapped and are still caught
         // below, as are any from setProperty.
         BaseFeedbackItemView instance = (BaseFeedbackItemView)c.newInstance(activity);
         instance.setProperty(item);
         return instance;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
