/*
 * Turns an inflated layout's root view into its typed binding object, and maps between tag
 * strings, layout resource ids and binding key ids for the Android data binding library.
 * getDataBinder switches on the layout id, requires the root view's tag to equal "layout/<layout
 * name>_0", and builds the matching binding class. getLayoutId runs the reverse lookup from tag to
 * id, and convertBrIdToString reads a static key table. No instance state exists, so calls need no
 * particular order. Both switches list the same 48 layouts, and keeping the two lists paired keeps
 * lookups in either direction in agreement.
 */
package android.databinding;

import android.view.View;

import com.solrivik.app.R;
import com.solrivik.app.databinding.ActivityAccountTypeBinding;
import com.solrivik.app.databinding.ActivityAddAddressForDealerBinding;
import com.solrivik.app.databinding.ActivityAddAddressForDistributorBinding;
import com.solrivik.app.databinding.ActivityAppSettingDealerBinding;
import com.solrivik.app.databinding.ActivityChangePasswordForDealerBinding;
import com.solrivik.app.databinding.ActivityCheckoutForDealerBinding;
import com.solrivik.app.databinding.ActivityCheckoutForDistributorBinding;
import com.solrivik.app.databinding.ActivityFeedbackBinding;
import com.solrivik.app.databinding.ActivityForgotPasswordBinding;
import com.solrivik.app.databinding.ActivityHomeForDealerBinding;
import com.solrivik.app.databinding.ActivityHomeForDistributorBinding;
import com.solrivik.app.databinding.ActivityLoginDealerBinding;
import com.solrivik.app.databinding.ActivityLoginDistributorBinding;
import com.solrivik.app.databinding.ActivityMyAddressForDealerBinding;
import com.solrivik.app.databinding.ActivityMyAddressForDistributorBinding;
import com.solrivik.app.databinding.ActivityMyOrderForDealerBinding;
import com.solrivik.app.databinding.ActivityNotificationBinding;
import com.solrivik.app.databinding.ActivityNotificationDetailsBinding;
import com.solrivik.app.databinding.ActivityOtpVerificationBinding;
import com.solrivik.app.databinding.ActivityProductDeatailsBinding;
import com.solrivik.app.databinding.ActivityScannedDetailsBinding;
import com.solrivik.app.databinding.ActivitySignupDealerBinding;
import com.solrivik.app.databinding.ActivitySplashBinding;
import com.solrivik.app.databinding.ActivityTutorialBinding;
import com.solrivik.app.databinding.DialogInvoiceResultBinding;
import com.solrivik.app.databinding.DialogOrderPlaceBinding;
import com.solrivik.app.databinding.DialogScanResultBinding;
import com.solrivik.app.databinding.DialogUpdateDtCodeBinding;
import com.solrivik.app.databinding.DrawerLayoutBinding;
import com.solrivik.app.databinding.FragmentAllBinding;
import com.solrivik.app.databinding.FragmentBdistributorBinding;
import com.solrivik.app.databinding.FragmentCartDistributorBinding;
import com.solrivik.app.databinding.FragmentCustomerListDistributorBinding;
import com.solrivik.app.databinding.FragmentDealerCartBinding;
import com.solrivik.app.databinding.FragmentDealerGiftBinding;
import com.solrivik.app.databinding.FragmentDealerProfileBinding;
import com.solrivik.app.databinding.FragmentDealerScanBinding;
import com.solrivik.app.databinding.FragmentFailureBinding;
import com.solrivik.app.databinding.FragmentGiftDistributorBinding;
import com.solrivik.app.databinding.FragmentSuccessBinding;
import com.solrivik.app.databinding.FragmentTutorialScreen1Binding;
import com.solrivik.app.databinding.ItemCustomerListBinding;
import com.solrivik.app.databinding.ItemGiftBinding;
import com.solrivik.app.databinding.ItemMyAddressBinding;
import com.solrivik.app.databinding.ItemScanProductBinding;
import com.solrivik.app.databinding.ItemScannedBinding;
import com.solrivik.app.databinding.NotificationHeaderBinding;
import com.solrivik.app.databinding.NotificationItemBinding;

/**
 * Every lookup is a switch over constants, so nothing is built or cached, and each call's result
 * depends only on its arguments and the tag of the view passed in.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty because the mapper keeps no fields; all of its data lives in the switch cases and in the
   * static InnerBrLookup table.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Returns a binding for a single-root layout. The layout id picks the case, and the view's tag
   * then confirms the view came from that layout before a binding is built over it. Example:
   * layoutId R.layout.activity_splash with tag "layout/activity_splash_0" yields a new
   * ActivitySplashBinding. The same id with tag "layout/activity_splash_1" throws
   * IllegalArgumentException, the same id with no tag throws RuntimeException, and an id not
   * listed below returns null. The bindingComponent is handed unchanged to the binding
   * constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // R.layout fields can serve as case labels only because they are constant ints. Each case body
    // is a braced block, so every case can declare its own local named tag without a clash.
    switch(layoutId) {
      case R.layout.activity_account_type: {
        // getTag returns Object, so the tag is compared as an Object rather than cast to String. A
        // tag that is not a String just fails the equals check below and reaches the
        // IllegalArgumentException.
        final Object tag = view.getTag();
        // A missing tag is reported apart from a wrong tag. It gets a RuntimeException whose
        // message does not name the layout, while a wrong tag gets a message naming both the
        // layout and the value received.
        if(tag == null) {
          // The throw happens before any constructor runs, so a view without a tag never gets a
          // binding built over it.
          throw new RuntimeException("view must have a tag");
        }
        // The literal is on the left of equals, so the comparison cannot itself throw. The match
        // is exact and case-sensitive: "layout/activity_account_type_0 " with a trailing space
        // fails. This method accepts only the _0 form for every layout.
        if ("layout/activity_account_type_0".equals(tag)) {
          // A new binding object is created on each call. This method neither caches nor reuses
          // bindings, so passing the same view twice yields two separate objects.
          return new ActivityAccountTypeBinding(bindingComponent, view);
        }
        // String concatenation turns the received tag into text through its toString, so whatever
        // object was set as the tag appears in the message.
        throw new IllegalArgumentException("The tag for activity_account_type is invalid. Received: " + tag);
      }
      // Each later case repeats the same three steps (null check, exact tag match, construct) and
      // differs only in layout id, expected tag and binding class. A new layout therefore needs
      // all three set consistently, plus a matching entry in getLayoutId.
      case R.layout.activity_add_address_for_dealer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_add_address_for_dealer_0".equals(tag)) {
          return new ActivityAddAddressForDealerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_address_for_dealer is invalid. Received: " + tag);
      }
      case R.layout.activity_add_address_for_distributor: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_add_address_for_distributor_0".equals(tag)) {
          return new ActivityAddAddressForDistributorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_address_for_distributor is invalid. Received: " + tag);
      }
      case R.layout.activity_app_setting_dealer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_app_setting_dealer_0".equals(tag)) {
          return new ActivityAppSettingDealerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_setting_dealer is invalid. Received: " + tag);
      }
      case R.layout.activity_change_password_for_dealer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_change_password_for_dealer_0".equals(tag)) {
          return new ActivityChangePasswordForDealerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password_for_dealer is invalid. Received: " + tag);
      }
      case R.layout.activity_checkout_for_dealer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_checkout_for_dealer_0".equals(tag)) {
          return new ActivityCheckoutForDealerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout_for_dealer is invalid. Received: " + tag);
      }
      case R.layout.activity_checkout_for_distributor: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_checkout_for_distributor_0".equals(tag)) {
          return new ActivityCheckoutForDistributorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout_for_distributor is invalid. Received: " + tag);
      }
      case R.layout.activity_feedback: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case R.layout.activity_forgot_password: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      // Dealer and distributor screens have separate layouts, tags and binding classes. A view
      // tagged for the dealer home layout fails the distributor home case below, even though the
      // two names differ only in their last word.
      case R.layout.activity_home_for_dealer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_home_for_dealer_0".equals(tag)) {
          return new ActivityHomeForDealerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_for_dealer is invalid. Received: " + tag);
      }
      case R.layout.activity_home_for_distributor: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_home_for_distributor_0".equals(tag)) {
          return new ActivityHomeForDistributorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_for_distributor is invalid. Received: " + tag);
      }
      case R.layout.activity_login_dealer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_login_dealer_0".equals(tag)) {
          return new ActivityLoginDealerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_dealer is invalid. Received: " + tag);
      }
      case R.layout.activity_login_distributor: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_login_distributor_0".equals(tag)) {
          return new ActivityLoginDistributorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_distributor is invalid. Received: " + tag);
      }
      case R.layout.activity_my_address_for_dealer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_address_for_dealer_0".equals(tag)) {
          return new ActivityMyAddressForDealerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_address_for_dealer is invalid. Received: " + tag);
      }
      case R.layout.activity_my_address_for_distributor: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_address_for_distributor_0".equals(tag)) {
          return new ActivityMyAddressForDistributorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_address_for_distributor is invalid. Received: " + tag);
      }
      case R.layout.activity_my_order_for_dealer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_order_for_dealer_0".equals(tag)) {
          return new ActivityMyOrderForDealerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order_for_dealer is invalid. Received: " + tag);
      }
      case R.layout.activity_notification: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case R.layout.activity_notification_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_notification_details_0".equals(tag)) {
          return new ActivityNotificationDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_details is invalid. Received: " + tag);
      }
      case R.layout.activity_otp_verification: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_otp_verification_0".equals(tag)) {
          return new ActivityOtpVerificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp_verification is invalid. Received: " + tag);
      }
      // The layout name is spelled activity_product_deatails, and the id, the tag and the binding
      // class all use that same spelling. Changing one spelling without the others would make the
      // tag check fail.
      case R.layout.activity_product_deatails: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_product_deatails_0".equals(tag)) {
          return new ActivityProductDeatailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_deatails is invalid. Received: " + tag);
      }
      case R.layout.activity_scanned_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_scanned_details_0".equals(tag)) {
          return new ActivityScannedDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scanned_details is invalid. Received: " + tag);
      }
      case R.layout.activity_signup_dealer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_signup_dealer_0".equals(tag)) {
          return new ActivitySignupDealerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup_dealer is invalid. Received: " + tag);
      }
      case R.layout.activity_splash: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case R.layout.activity_tutorial: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_tutorial_0".equals(tag)) {
          return new ActivityTutorialBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
      }
      // Dialog layouts follow the same tag rule as activity layouts. The mapper makes no
      // distinction between kinds of layout.
      case R.layout.dialog_invoice_result: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_invoice_result_0".equals(tag)) {
          return new DialogInvoiceResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invoice_result is invalid. Received: " + tag);
      }
      case R.layout.dialog_order_place: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_order_place_0".equals(tag)) {
          return new DialogOrderPlaceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_place is invalid. Received: " + tag);
      }
      case R.layout.dialog_scan_result: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_scan_result_0".equals(tag)) {
          return new DialogScanResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scan_result is invalid. Received: " + tag);
      }
      // The expected tag and the binding class both match the layout name dialog_update_dt_code
      // exactly, which keeps all three lookups aligned.
      case R.layout.dialog_update_dt_code: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_update_dt_code_0".equals(tag)) {
          return new DialogUpdateDtCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_dt_code is invalid. Received: " + tag);
      }
      case R.layout.drawer_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/drawer_layout_0".equals(tag)) {
          return new DrawerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for drawer_layout is invalid. Received: " + tag);
      }
      case R.layout.fragment_all: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_all_0".equals(tag)) {
          return new FragmentAllBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all is invalid. Received: " + tag);
      }
      // fragment_bdistributor is matched like every other name: its tag is
      // "layout/fragment_bdistributor_0" and its class is FragmentBdistributorBinding, each
      // spelled exactly as the resource is.
      case R.layout.fragment_bdistributor: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_bdistributor_0".equals(tag)) {
          return new FragmentBdistributorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bdistributor is invalid. Received: " + tag);
      }
      case R.layout.fragment_cart_distributor: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_cart_distributor_0".equals(tag)) {
          return new FragmentCartDistributorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart_distributor is invalid. Received: " + tag);
      }
      case R.layout.fragment_customer_list_distributor: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_customer_list_distributor_0".equals(tag)) {
          return new FragmentCustomerListDistributorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_list_distributor is invalid. Received: " + tag);
      }
      case R.layout.fragment_dealer_cart: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_dealer_cart_0".equals(tag)) {
          return new FragmentDealerCartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dealer_cart is invalid. Received: " + tag);
      }
      case R.layout.fragment_dealer_gift: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_dealer_gift_0".equals(tag)) {
          return new FragmentDealerGiftBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dealer_gift is invalid. Received: " + tag);
      }
      case R.layout.fragment_dealer_profile: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_dealer_profile_0".equals(tag)) {
          return new FragmentDealerProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dealer_profile is invalid. Received: " + tag);
      }
      case R.layout.fragment_dealer_scan: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_dealer_scan_0".equals(tag)) {
          return new FragmentDealerScanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dealer_scan is invalid. Received: " + tag);
      }
      case R.layout.fragment_failure: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_failure_0".equals(tag)) {
          return new FragmentFailureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_failure is invalid. Received: " + tag);
      }
      case R.layout.fragment_gift_distributor: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_gift_distributor_0".equals(tag)) {
          return new FragmentGiftDistributorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_distributor is invalid. Received: " + tag);
      }
      case R.layout.fragment_success: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_success_0".equals(tag)) {
          return new FragmentSuccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_success is invalid. Received: " + tag);
      }
      // The expected tag is "layout/fragment_tutorial_screen_1_0". The _1 belongs to the layout
      // name and the final _0 is the suffix every case expects, so a tag of
      // "layout/fragment_tutorial_screen_1" on its own is rejected.
      case R.layout.fragment_tutorial_screen_1: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_tutorial_screen_1_0".equals(tag)) {
          return new FragmentTutorialScreen1Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial_screen_1 is invalid. Received: " + tag);
      }
      // Item layouts get the same check, so a view passed in with R.layout.item_customer_list must
      // itself carry the tag "layout/item_customer_list_0".
      case R.layout.item_customer_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_customer_list_0".equals(tag)) {
          return new ItemCustomerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_customer_list is invalid. Received: " + tag);
      }
      case R.layout.item_gift: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_gift_0".equals(tag)) {
          return new ItemGiftBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
      }
      case R.layout.item_my_address: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_my_address_0".equals(tag)) {
          return new ItemMyAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_address is invalid. Received: " + tag);
      }
      case R.layout.item_scan_product: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_scan_product_0".equals(tag)) {
          return new ItemScanProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_product is invalid. Received: " + tag);
      }
      // item_scanned and item_scan_product are different layouts with different tags. The shared
      // prefix never causes a false match, because the check compares whole strings.
      case R.layout.item_scanned: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_scanned_0".equals(tag)) {
          return new ItemScannedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_scanned is invalid. Received: " + tag);
      }
      case R.layout.notification_header: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/notification_header_0".equals(tag)) {
          return new NotificationHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_header is invalid. Received: " + tag);
      }
      // This is the last listed layout. An id that matches none of the cases skips every block and
      // falls through to the null return below.
      case R.layout.notification_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/notification_item_0".equals(tag)) {
          return new NotificationItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_item is invalid. Received: " + tag);
      }
    }
    // Null, not an exception, signals an unknown layout id, so callers must check the result. A
    // wrong or missing tag on a known id throws instead.
    return null;
  }

  /**
   * The multi-view overload returns null for every input. Layouts with several root views
   * therefore get no binding from this mapper, and only the single-view method above builds
   * bindings.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Neither argument is read, so null views and unknown ids give the same null as valid ones.
    return null;
  }

  /**
   * Works in the reverse direction from the tag check above: given a tag string, it returns the
   * layout id that tag names, or 0 when the tag is null or unknown. Example: "layout/item_gift_0"
   * returns R.layout.item_gift, while "layout/item_gift" and "layout/item_gift_1" both return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null is answered with 0 before the
    // switch is reached.
    if (tag == null) {
      return 0;
    }
    // A String switch compares the full text, so the case order below has no effect on the result,
    // even though it differs from the order in getDataBinder.
    switch(tag) {
      // Each case returns at once, so control never falls through from one case into the next.
      case "layout/item_scan_product_0":
        return R.layout.item_scan_product;
      case "layout/item_my_address_0":
        return R.layout.item_my_address;
      case "layout/activity_scanned_details_0":
        return R.layout.activity_scanned_details;
      case "layout/fragment_failure_0":
        return R.layout.fragment_failure;
      case "layout/activity_add_address_for_dealer_0":
        return R.layout.activity_add_address_for_dealer;
      case "layout/activity_notification_0":
        return R.layout.activity_notification;
      case "layout/activity_home_for_distributor_0":
        return R.layout.activity_home_for_distributor;
      case "layout/item_gift_0":
        return R.layout.item_gift;
      case "layout/activity_account_type_0":
        return R.layout.activity_account_type;
      case "layout/dialog_update_dt_code_0":
        return R.layout.dialog_update_dt_code;
      case "layout/activity_product_deatails_0":
        return R.layout.activity_product_deatails;
      case "layout/fragment_tutorial_screen_1_0":
        return R.layout.fragment_tutorial_screen_1;
      case "layout/activity_checkout_for_dealer_0":
        return R.layout.activity_checkout_for_dealer;
      case "layout/fragment_dealer_profile_0":
        return R.layout.fragment_dealer_profile;
      case "layout/dialog_order_place_0":
        return R.layout.dialog_order_place;
      case "layout/fragment_customer_list_distributor_0":
        return R.layout.fragment_customer_list_distributor;
      case "layout/fragment_cart_distributor_0":
        return R.layout.fragment_cart_distributor;
      case "layout/fragment_gift_distributor_0":
        return R.layout.fragment_gift_distributor;
      case "layout/activity_my_address_for_distributor_0":
        return R.layout.activity_my_address_for_distributor;
      case "layout/drawer_layout_0":
        return R.layout.drawer_layout;
      case "layout/fragment_all_0":
        return R.layout.fragment_all;
      case "layout/fragment_success_0":
        return R.layout.fragment_success;
      case "layout/item_customer_list_0":
        return R.layout.item_customer_list;
      case "layout/activity_signup_dealer_0":
        return R.layout.activity_signup_dealer;
      case "layout/activity_my_address_for_dealer_0":
        return R.layout.activity_my_address_for_dealer;
      case "layout/activity_feedback_0":
        return R.layout.activity_feedback;
      case "layout/notification_item_0":
        return R.layout.notification_item;
      case "layout/activity_home_for_dealer_0":
        return R.layout.activity_home_for_dealer;
      case "layout/activity_tutorial_0":
        return R.layout.activity_tutorial;
      case "layout/activity_my_order_for_dealer_0":
        return R.layout.activity_my_order_for_dealer;
      case "layout/notification_header_0":
        return R.layout.notification_header;
      case "layout/dialog_invoice_result_0":
        return R.layout.dialog_invoice_result;
      case "layout/activity_add_address_for_distributor_0":
        return R.layout.activity_add_address_for_distributor;
      case "layout/fragment_dealer_cart_0":
        return R.layout.fragment_dealer_cart;
      case "layout/activity_checkout_for_distributor_0":
        return R.layout.activity_checkout_for_distributor;
      case "layout/fragment_dealer_gift_0":
        return R.layout.fragment_dealer_gift;
      case "layout/activity_notification_details_0":
        return R.layout.activity_notification_details;
      case "layout/fragment_dealer_scan_0":
        return R.layout.fragment_dealer_scan;
      case "layout/activity_splash_0":
        return R.layout.activity_splash;
      case "layout/dialog_scan_result_0":
        return R.layout.dialog_scan_result;
      case "layout/activity_login_dealer_0":
        return R.layout.activity_login_dealer;
      case "layout/activity_otp_verification_0":
        return R.layout.activity_otp_verification;
      case "layout/activity_forgot_password_0":
        return R.layout.activity_forgot_password;
      case "layout/activity_app_setting_dealer_0":
        return R.layout.activity_app_setting_dealer;
      case "layout/activity_login_distributor_0":
        return R.layout.activity_login_distributor;
      case "layout/fragment_bdistributor_0":
        return R.layout.fragment_bdistributor;
      case "layout/activity_change_password_for_dealer_0":
        return R.layout.activity_change_password_for_dealer;
      case "layout/item_scanned_0":
        return R.layout.item_scanned;
      // Unknown tags leave the switch through break and reach the shared return of 0, the same
      // answer given for null.
      default:
        break;
    }
    // 0 is what callers get for any tag this mapper does not know. Android resource ids are never
    // 0, so this value cannot be mistaken for a real layout.
    return 0;
  }

  /**
   * Turns a numeric binding key id into its name by indexing the static table. With the one entry
   * present, id 0 returns "_all", and any other id, such as -1 or 1, returns null.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are checked, so an id out of range yields null instead of an
    // ArrayIndexOutOfBoundsException. The upper bound follows the array length, so adding keys
    // widens the accepted range with no change here.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Because the table sits in a nested class, it is initialized on the first access to
   * InnerBrLookup, which is the bounds check in convertBrIdToString, and not when the mapper is
   * created.
   */
  private static class InnerBrLookup {
    /**
     * An entry's position in the array is its key id, so entries must stay in id order; index 0
     * holds "_all".
     */
    static String[] sKeys = new String[] {
      "_all"};
  }
}
