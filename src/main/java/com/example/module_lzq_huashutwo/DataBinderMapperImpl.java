/*
 * Maps this module's layout resources to their generated ViewDataBinding classes, so data binding
 * can build the right binding for an inflated view. A layout resource id is first turned into a
 * small local index through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked against the
 * expected tag string before the matching binding class is built. Reverse tables turn a tag into a
 * layout id and a property id into its name. collectDependencies lists the mappers of the modules
 * and libraries this module depends on.
 */
package com.example.module_lzq_huashutwo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_huashutwo.databinding.ActivityJingxuanFunBindingImpl;
import com.example.module_lzq_huashutwo.databinding.ActivityJustDaoshuriBindingImpl;
import com.example.module_lzq_huashutwo.databinding.ActivityLovearticleDetailsBindingImpl;
import com.example.module_lzq_huashutwo.databinding.FragmentArticleSubBindingImpl;
import com.example.module_lzq_huashutwo.databinding.FragmentChatJiaochenBindingImpl;
import com.example.module_lzq_huashutwo.databinding.FragmentTikuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings({"NonConstantResourceId", "RedundantSuppression"})
public class DataBinderMapperImpl extends DataBinderMapper {
  // Local indices start at 1 because SparseIntArray.get returns 0 for an absent key. So 0 means
  // the layout does not belong to this module.
  private static final int LAYOUT_ACTIVITYJINGXUANFUN = 1;

  private static final int LAYOUT_ACTIVITYJUSTDAOSHURI = 2;

  private static final int LAYOUT_ACTIVITYLOVEARTICLEDETAILS = 3;

  private static final int LAYOUT_FRAGMENTARTICLESUB = 4;

  private static final int LAYOUT_FRAGMENTCHATJIAOCHEN = 5;

  private static final int LAYOUT_FRAGMENTTIKU = 6;

  // Keyed by R.layout id, with one entry for each of the six layouts. It is filled once in the
  // static block.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jingxuan_fun, LAYOUT_ACTIVITYJINGXUANFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_just_daoshuri, LAYOUT_ACTIVITYJUSTDAOSHURI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lovearticle_details, LAYOUT_ACTIVITYLOVEARTICLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_sub, LAYOUT_FRAGMENTARTICLESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_jiaochen, LAYOUT_FRAGMENTCHATJIAOCHEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tiku, LAYOUT_FRAGMENTTIKU);
  }

  // Returns null for layouts that are not in this module. For example, R.layout.fragment_tiku
  // looks up to 6, and then the view's tag must equal "layout/fragment_tiku_0" or an
  // IllegalArgumentException is thrown.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag throws rather than returning null, because the tag is the
      // only check that the view really came from that layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYJINGXUANFUN: {
          // Only this exact tag string is accepted. Any other tag leads to the exception below,
          // and its message includes the tag that was received.
          if ("layout/activity_jingxuan_fun_0".equals(tag)) {
            return new ActivityJingxuanFunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jingxuan_fun is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJUSTDAOSHURI: {
          if ("layout/activity_just_daoshuri_0".equals(tag)) {
            return new ActivityJustDaoshuriBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_just_daoshuri is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOVEARTICLEDETAILS: {
          if ("layout/activity_lovearticle_details_0".equals(tag)) {
            return new ActivityLovearticleDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lovearticle_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLESUB: {
          if ("layout/fragment_article_sub_0".equals(tag)) {
            return new FragmentArticleSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATJIAOCHEN: {
          if ("layout/fragment_chat_jiaochen_0".equals(tag)) {
            return new FragmentChatJiaochenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_jiaochen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIKU: {
          if ("layout/fragment_tiku_0".equals(tag)) {
            return new FragmentTikuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tiku is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of this module's six layouts.
    return null;
  }

  // A null or empty array gives null. The switch has no cases, so a known layout returns null once
  // its first view's tag is found non-null. A null tag on the first view still throws.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  // Looks the tag up in InnerLayoutIdLookup to get the layout id, the reverse of the tag checks in
  // getDataBinder. A null or unknown tag gives 0.
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Turns a property id back into its name, for example 1 into "data". An id that is not in the
  // table gives null.
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  // Ten mappers are listed, matching the initial capacity of 10, so the list never has to grow.
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dev.module_anniversary.DataBinderMapperImpl());
    result.add(new com.er.city.bookkeeper.DataBinderMapperImpl());
    result.add(new com.example.module_ui_compose.DataBinderMapperImpl());
    result.add(new com.fwlst.lib_ali_login.DataBinderMapperImpl());
    result.add(new com.fwlst.lib_base.DataBinderMapperImpl());
    result.add(new com.fwlst.module_setting.DataBinderMapperImpl());
    result.add(new com.fwlst.module_splash.DataBinderMapperImpl());
    result.add(new com.hi.dhl.binding.DataBinderMapperImpl());
    return result;
  }

  // A holder class, so the table is built only on first use. Its keys 0 and 1 must match the
  // constants in BR.
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  // Adding a layout needs an entry here, plus a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP
  // entry and a case in getDataBinder. Otherwise the lookups disagree.
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_jingxuan_fun_0", com.example.module_lzq_huashutwo.R.layout.activity_jingxuan_fun);
      sKeys.put("layout/activity_just_daoshuri_0", com.example.module_lzq_huashutwo.R.layout.activity_just_daoshuri);
      sKeys.put("layout/activity_lovearticle_details_0", com.example.module_lzq_huashutwo.R.layout.activity_lovearticle_details);
      sKeys.put("layout/fragment_article_sub_0", com.example.module_lzq_huashutwo.R.layout.fragment_article_sub);
      sKeys.put("layout/fragment_chat_jiaochen_0", com.example.module_lzq_huashutwo.R.layout.fragment_chat_jiaochen);
      sKeys.put("layout/fragment_tiku_0", com.example.module_lzq_huashutwo.R.layout.fragment_tiku);
    }
  }
}
