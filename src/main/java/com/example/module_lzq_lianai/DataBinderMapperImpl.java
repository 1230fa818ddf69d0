/*
 * Connects this module's six data-bound layouts to their generated binding classes, and links them
 * to binding names and to six other libraries' mappers. A layout resource id is first turned into
 * a local code from 1 to 6. The root view's tag is then checked against the exact string expected
 * for that layout before the matching binding class is built. getLayoutId does the reverse, from a
 * tag string to a resource id, and convertBrIdToString turns the integer ids declared in BR back
 * into names.
 */
package com.example.module_lzq_lianai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_lianai.databinding.ActivityBiaoqingbaoMoreLayoutBindingImpl;
import com.example.module_lzq_lianai.databinding.ActivityBiaoqingbaoxqLayoutBindingImpl;
import com.example.module_lzq_lianai.databinding.ActivityHpVerbalTrickDuiHuaBindingImpl;
import com.example.module_lzq_lianai.databinding.FragmentLianaiLayoutBindingImpl;
import com.example.module_lzq_lianai.databinding.LianaiMoreLayoutBindingImpl;
import com.example.module_lzq_lianai.databinding.ListfragmentLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYBIAOQINGBAOMORELAYOUT = 1;

  private static final int LAYOUT_ACTIVITYBIAOQINGBAOXQLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYHPVERBALTRICKDUIHUA = 3;

  private static final int LAYOUT_FRAGMENTLIANAILAYOUT = 4;

  private static final int LAYOUT_LIANAIMORELAYOUT = 5;

  private static final int LAYOUT_LISTFRAGMENTLAYOUT = 6;

  /**
   * Maps an R.layout id to the local code. It holds exactly six entries, and each is filled once
   * in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_biaoqingbao_more_layout, LAYOUT_ACTIVITYBIAOQINGBAOMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_biaoqingbaoxq_layout, LAYOUT_ACTIVITYBIAOQINGBAOXQLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hp_verbal_trick_dui_hua, LAYOUT_ACTIVITYHPVERBALTRICKDUIHUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lianai_layout, LAYOUT_FRAGMENTLIANAILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lianai_more_layout, LAYOUT_LIANAIMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listfragment_layout, LAYOUT_LISTFRAGMENTLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table reads as 0, which fails the test below and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched, so this fails at once rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBIAOQINGBAOMORELAYOUT: {
          // The tag must equal the string exactly. For example, R.layout.lianai_more_layout with
          // tag "layout/lianai_more_layout_0" yields a LianaiMoreLayoutBindingImpl, while any
          // other tag for that layout throws IllegalArgumentException.
          if ("layout/activity_biaoqingbao_more_layout_0".equals(tag)) {
            return new ActivityBiaoqingbaoMoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_biaoqingbao_more_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIAOQINGBAOXQLAYOUT: {
          if ("layout/activity_biaoqingbaoxq_layout_0".equals(tag)) {
            return new ActivityBiaoqingbaoxqLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_biaoqingbaoxq_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHPVERBALTRICKDUIHUA: {
          if ("layout/activity_hp_verbal_trick_dui_hua_0".equals(tag)) {
            return new ActivityHpVerbalTrickDuiHuaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_verbal_trick_dui_hua is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIANAILAYOUT: {
          if ("layout/fragment_lianai_layout_0".equals(tag)) {
            return new FragmentLianaiLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lianai_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIANAIMORELAYOUT: {
          if ("layout/lianai_more_layout_0".equals(tag)) {
            return new LianaiMoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lianai_more_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTFRAGMENTLAYOUT: {
          if ("layout/listfragment_layout_0".equals(tag)) {
            return new ListfragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listfragment_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the tag on the first view is checked. No branch here builds a
    // binding, so every path that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // For example, "layout/listfragment_layout_0" gives R.layout.listfragment_layout, and an
    // unlisted tag gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. Ids 0 and 1 give "_all" and "data",
    // matching the constants in BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity equals the number of mappers added below. Each call builds new mapper
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fwlst.lib_ali_login.DataBinderMapperImpl());
    result.add(new com.fwlst.lib_base.DataBinderMapperImpl());
    result.add(new com.fwlst.module_setting.DataBinderMapperImpl());
    result.add(new com.fwlst.module_splash.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept as a nested holder so that its table is filled when the class is first used, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the same six tag strings that getDataBinder compares against, each mapped to its
     * R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_biaoqingbao_more_layout_0", com.example.module_lzq_lianai.R.layout.activity_biaoqingbao_more_layout);
      sKeys.put("layout/activity_biaoqingbaoxq_layout_0", com.example.module_lzq_lianai.R.layout.activity_biaoqingbaoxq_layout);
      sKeys.put("layout/activity_hp_verbal_trick_dui_hua_0", com.example.module_lzq_lianai.R.layout.activity_hp_verbal_trick_dui_hua);
      sKeys.put("layout/fragment_lianai_layout_0", com.example.module_lzq_lianai.R.layout.fragment_lianai_layout);
      sKeys.put("layout/lianai_more_layout_0", com.example.module_lzq_lianai.R.layout.lianai_more_layout);
      sKeys.put("layout/listfragment_layout_0", com.example.module_lzq_lianai.R.layout.listfragment_layout);
    }
  }
}
