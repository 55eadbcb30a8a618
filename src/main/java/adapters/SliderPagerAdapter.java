/*
 * Page adapter for a slider whose page count is the size of items. The list starts empty and,
 * since the field is not final, can be replaced later.
 */
package adapters;

import android.app.Activity;

import java.util.ArrayList;

import galvino.instant.payout.activity.TaskListActivity;
import galvino.instant.payout.util.UrlControl;

import slider.PageAdapter;

public final class SliderPagerAdapter extends PageAdapter {
   public final Activity activity;
   public ArrayList items;

   public final String sliderName;

   public final UrlControl urlControl;

   @Override
   public int getCount() {
      return this.items.size();
   }

   public SliderPagerAdapter(TaskListActivity activity) {
      super();
      // The slider name is fixed to GameSlider for every instance.
      this.sliderName = "GameSlider";
      this.items = new ArrayList<>();
      this.activity = activity;
      urlControl = new UrlControl(activity);
   }

}
