/*
 * Maps this module's data-binding layouts to their generated binding classes for the androidx data
 * binding runtime. Each layout resource id is first turned into a local number from 1 to 18
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks that the root view's tag names that
 * exact layout before building the matching binding. getLayoutId runs the other way, from tag
 * string to resource id, and convertBrIdToString turns a binding variable id into its name.
 * collectDependencies returns the mappers of two libraries, which the runtime consults alongside
 * this one.
 */
package com.fenvarix.siggershairdressers;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.siggershairdressers.databinding.ActivityCartBindingImpl;
import com.fenvarix.siggershairdressers.databinding.ActivityMainObBindingImpl;
import com.fenvarix.siggershairdressers.databinding.ChangepwdBindingImpl;
import com.fenvarix.siggershairdressers.databinding.CustCartListBindingImpl;
import com.fenvarix.siggershairdressers.databinding.CustConfirmListBindingImpl;
import com.fenvarix.siggershairdressers.databinding.FinalConfirmAppointmentsBindingImpl;
import com.fenvarix.siggershairdressers.databinding.FragmentConfirmAppointmentsBindingImpl;
import com.fenvarix.siggershairdressers.databinding.FragmentServiceProviderDateBindingImpl;
import com.fenvarix.siggershairdressers.databinding.FragmentServicesObBindingImpl;
import com.fenvarix.siggershairdressers.databinding.FragmentTbHomeBindingImpl;
import com.fenvarix.siggershairdressers.databinding.ItemAddOnServiceBindingImpl;
import com.fenvarix.siggershairdressers.databinding.ItemConfirmApptsBindingImpl;
import com.fenvarix.siggershairdressers.databinding.ItemInnerservicesLayoutBindingImpl;
import com.fenvarix.siggershairdressers.databinding.ItemSpNamePicBindingImpl;
import com.fenvarix.siggershairdressers.databinding.ItemSpPicBindingImpl;
import com.fenvarix.siggershairdressers.databinding.ItemSubServiceBindingImpl;
import com.fenvarix.siggershairdressers.databinding.LayoutAlertAddOnBindingImpl;
import com.fenvarix.siggershairdressers.databinding.NewStepViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 18 with no gaps, ordered by layout name. Zero stays free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout it does
   * not handle.
   */
  private static final int LAYOUT_ACTIVITYCART = 1;

  private static final int LAYOUT_ACTIVITYMAINOB = 2;

  private static final int LAYOUT_CHANGEPWD = 3;

  private static final int LAYOUT_CUSTCARTLIST = 4;

  private static final int LAYOUT_CUSTCONFIRMLIST = 5;

  private static final int LAYOUT_FINALCONFIRMAPPOINTMENTS = 6;

  private static final int LAYOUT_FRAGMENTCONFIRMAPPOINTMENTS = 7;

  private static final int LAYOUT_FRAGMENTSERVICEPROVIDERDATE = 8;

  private static final int LAYOUT_FRAGMENTSERVICESOB = 9;

  private static final int LAYOUT_FRAGMENTTBHOME = 10;

  private static final int LAYOUT_ITEMADDONSERVICE = 11;

  private static final int LAYOUT_ITEMCONFIRMAPPTS = 12;

  private static final int LAYOUT_ITEMINNERSERVICESLAYOUT = 13;

  private static final int LAYOUT_ITEMSPNAMEPIC = 14;

  private static final int LAYOUT_ITEMSPPIC = 15;

  private static final int LAYOUT_ITEMSUBSERVICE = 16;

  private static final int LAYOUT_LAYOUTALERTADDON = 17;

  private static final int LAYOUT_NEWSTEPVIEW = 18;

  /**
   * The capacity of 18 matches the entries put in the static block below. Each entry maps an
   * R.layout id to one LAYOUT_ constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each layout listed here also has a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. A layout added to only one of the three places could not be bound
    // through this mapper, or could not be found from its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_ob, LAYOUT_ACTIVITYMAINOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.changepwd, LAYOUT_CHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cust_cart_list, LAYOUT_CUSTCARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cust_confirm_list, LAYOUT_CUSTCONFIRMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.final_confirm_appointments, LAYOUT_FINALCONFIRMAPPOINTMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_appointments, LAYOUT_FRAGMENTCONFIRMAPPOINTMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_provider_date, LAYOUT_FRAGMENTSERVICEPROVIDERDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_services_ob, LAYOUT_FRAGMENTSERVICESOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tb_home, LAYOUT_FRAGMENTTBHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_on_service, LAYOUT_ITEMADDONSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirm_appts, LAYOUT_ITEMCONFIRMAPPTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_innerservices_layout, LAYOUT_ITEMINNERSERVICESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sp_name_pic, LAYOUT_ITEMSPNAMEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sp_pic, LAYOUT_ITEMSPPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_service, LAYOUT_ITEMSUBSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alert_add_on, LAYOUT_LAYOUTALERTADDON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_step_view, LAYOUT_NEWSTEPVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.changepwd gives 3, which is LAYOUT_CHANGEPWD. A layout absent from the
    // table gives 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check runs only for layouts in the table. For those, a missing tag throws instead
      // of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCART: {
          // Only the tag ending in _0 is accepted. Any other tag for this layout throws
          // IllegalArgumentException, and the same holds in every case below. The message carries
          // the received tag to show what the view actually had.
          if ("layout/activity_cart_0".equals(tag)) {
            return new ActivityCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINOB: {
          if ("layout/activity_main_ob_0".equals(tag)) {
            return new ActivityMainObBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_ob is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPWD: {
          if ("layout/changepwd_0".equals(tag)) {
            return new ChangepwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for changepwd is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTCARTLIST: {
          if ("layout/cust_cart_list_0".equals(tag)) {
            return new CustCartListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cust_cart_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTCONFIRMLIST: {
          if ("layout/cust_confirm_list_0".equals(tag)) {
            return new CustConfirmListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cust_confirm_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FINALCONFIRMAPPOINTMENTS: {
          if ("layout/final_confirm_appointments_0".equals(tag)) {
            return new FinalConfirmAppointmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for final_confirm_appointments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMAPPOINTMENTS: {
          if ("layout/fragment_confirm_appointments_0".equals(tag)) {
            return new FragmentConfirmAppointmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_appointments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICEPROVIDERDATE: {
          if ("layout/fragment_service_provider_date_0".equals(tag)) {
            return new FragmentServiceProviderDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_provider_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICESOB: {
          if ("layout/fragment_services_ob_0".equals(tag)) {
            return new FragmentServicesObBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_services_ob is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTBHOME: {
          if ("layout/fragment_tb_home_0".equals(tag)) {
            return new FragmentTbHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tb_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDONSERVICE: {
          if ("layout/item_add_on_service_0".equals(tag)) {
            return new ItemAddOnServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_on_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIRMAPPTS: {
          if ("layout/item_confirm_appts_0".equals(tag)) {
            return new ItemConfirmApptsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_confirm_appts is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINNERSERVICESLAYOUT: {
          if ("layout/item_innerservices_layout_0".equals(tag)) {
            return new ItemInnerservicesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_innerservices_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPNAMEPIC: {
          if ("layout/item_sp_name_pic_0".equals(tag)) {
            return new ItemSpNamePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sp_name_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPPIC: {
          if ("layout/item_sp_pic_0".equals(tag)) {
            return new ItemSpPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sp_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSERVICE: {
          if ("layout/item_sub_service_0".equals(tag)) {
            return new ItemSubServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_service is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALERTADDON: {
          if ("layout/layout_alert_add_on_0".equals(tag)) {
            return new LayoutAlertAddOnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_alert_add_on is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSTEPVIEW: {
          if ("layout/new_step_view_0".equals(tag)) {
            return new NewStepViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_step_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id not in INTERNAL_LAYOUT_ID_LOOKUP, since every switch case
    // either returns a binding or throws.
    return null;
  }

  /**
   * This multi-view form returns null for a null or empty array before any lookup, and it builds a
   * binding for none of the mapped layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. A known layout whose first view lacks a tag
      // throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. So a known layout with a tagged first view still falls through to
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a tag string back into a layout resource id through InnerLayoutIdLookup. Example:
   * "layout/item_sp_pic_0" gives R.layout.item_sp_pic. Null tags and unknown tags both give 0, the
   * value used for no layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup. An id outside 0 to 14 returns null, since SparseArray.get
   * yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 fits the two mappers added: the androidx base adapters mapper first, then
    // the one from wacclientlib.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvarix.wacclientlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids 0 to 14, with names in sorted order and 0 reserved for "_all". The
   * capacity of 15 equals the number of entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "changePasswordHandler");
      sKeys.put(2, "changePasswordVo");
      sKeys.put(3, "confirmPassword");
      sKeys.put(4, "email");
      sKeys.put(5, "employee");
      sKeys.put(6, "firstname");
      sKeys.put(7, "image");
      sKeys.put(8, "itemClickListener");
      sKeys.put(9, "lastname");
      sKeys.put(10, "localServiceVo");
      sKeys.put(11, "loginEmail");
      sKeys.put(12, "newPassword");
      sKeys.put(13, "oldPassword");
      sKeys.put(14, "phone");
    }
  }

  /**
   * Keyed by the same tag strings that getDataBinder compares. Example: "layout/changepwd_0" maps
   * to R.layout.changepwd, which INTERNAL_LAYOUT_ID_LOOKUP turns into local number 3. The capacity
   * of 18 equals the number of entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_cart_0", R.layout.activity_cart);
      sKeys.put("layout/activity_main_ob_0", R.layout.activity_main_ob);
      sKeys.put("layout/changepwd_0", R.layout.changepwd);
      sKeys.put("layout/cust_cart_list_0", R.layout.cust_cart_list);
      sKeys.put("layout/cust_confirm_list_0", R.layout.cust_confirm_list);
      sKeys.put("layout/final_confirm_appointments_0", R.layout.final_confirm_appointments);
      sKeys.put("layout/fragment_confirm_appointments_0", R.layout.fragment_confirm_appointments);
      sKeys.put("layout/fragment_service_provider_date_0", R.layout.fragment_service_provider_date);
      sKeys.put("layout/fragment_services_ob_0", R.layout.fragment_services_ob);
      sKeys.put("layout/fragment_tb_home_0", R.layout.fragment_tb_home);
      sKeys.put("layout/item_add_on_service_0", R.layout.item_add_on_service);
      sKeys.put("layout/item_confirm_appts_0", R.layout.item_confirm_appts);
      sKeys.put("layout/item_innerservices_layout_0", R.layout.item_innerservices_layout);
      sKeys.put("layout/item_sp_name_pic_0", R.layout.item_sp_name_pic);
      sKeys.put("layout/item_sp_pic_0", R.layout.item_sp_pic);
      sKeys.put("layout/item_sub_service_0", R.layout.item_sub_service);
      sKeys.put("layout/layout_alert_add_on_0", R.layout.layout_alert_add_on);
      sKeys.put("layout/new_step_view_0", R.layout.new_step_view);
    }
  }
}
