/*
 * Lets a dealer enter a new address, or edit one passed in through the intent, and posts it to the
 * server. onCreate loads the logged-in user from shared preferences, pre-fills the form in edit
 * mode, and wires the location button, the three type labels and the submit button. Submit
 * validates the form, copies it into fields and calls the add or the update request depending on
 * whether an address was passed. Both requests send the user's access key and close the screen on
 * a success status. The location button gets a fix and reverse-geocodes it into the address, city,
 * state and zip boxes.
 */
package com.solrivik.app.activity;

import android.databinding.DataBindingUtil;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;

import com.solrivik.app.R;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.ActivityAddAddressForDealerBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.AppValidator;
import com.solrivik.app.helpers.LocationActivity;
import com.solrivik.app.helpers.PermissionsUtil;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentUser;
import com.solrivik.app.model.MyAddressModel;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressForDealerActivity extends LocationActivity {


    /**
     * Static, so the last fix is shared by every instance of this screen; getLocation writes both
     * coordinates here before geocoding.
     */
    public static double latitude;
    ActivityAddAddressForDealerBinding binding;
    public static double longitude;
    CurrentUser currentUser;
    /**
     * Address received under the "address" intent extra; null means add mode, otherwise edit mode,
     * which pre-fills the form and supplies address_id for the update.
     */
    private MyAddressModel.DataBean myAddress;
    /**
     * Form values copied at submit once validation passes; the request methods and their Retry
     * actions send these, so a retry resends what was submitted even if the boxes changed since.
     * type is set instead by setData or a type tap and stays null until one of them runs.
     */
    private String name,address,city,state,zipCode,type;

    private RestClient.ApiRequest AddAddressRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_add_address_for_dealer);
        // Parses the login JSON stored under "loginResponse" into CurrentUser; its access key is
        // sent with both the add and the update request.
        currentUser = new Gson().fromJson(SharedPrefrencesManager.getInstance(this).getString("loginResponse", ""), CurrentUser.class);
        myAddress = (MyAddressModel.DataBean) getIntent().getSerializableExtra("address");
        if (myAddress != null){
            setData();
        }
        binding.location.setOnClickListener(view -> getLocation());
        addressTypeSelector();
        // Nothing is read or sent unless validation passes, and it stops at the first failing
        // field, showing only that field's message.
        binding.txtSubmit.setOnClickListener(view->{
            if (validation()){
                name = binding.edtName.getText().toString();
                address = binding.edtAddress.getText().toString();
                city = binding.edtCity.getText().toString();
                state = binding.edtState.getText().toString();
                zipCode = binding.edtZipcode.getText().toString();
                // Chooses the request: no address in the intent creates a new record, otherwise
                // the passed record is updated.
                if (myAddress == null || myAddress.equals("")){
                    callAddAddressApi();
                }else{
                    callEditAddressApi();
                }
            }
        });
    }

    /**
     * Copies the passed address into the boxes and highlights the label matching its type code,
     * "0" Home, "1" Office, "2" Other; any other code leaves type null, so validation later asks
     * the user to pick one.
     */
    private void setData() {
        binding.edtAddress.setText(myAddress.getAddress());
        binding.edtCity.setText(myAddress.getCity());
        binding.edtState.setText(myAddress.getState());
        binding.edtZipcode.setText(myAddress.getZip_code());
        binding.edtName.setText(myAddress.getName());
        if (myAddress.getType().equals("0")){
            binding.txtHome.setTextColor(getResources().getColor(R.color.app_red));
            binding.txtOffice.setTextColor(getResources().getColor(R.color.text_color));
            binding.txtOther.setTextColor(getResources().getColor(R.color.text_color));
            type = "0";
        }else if (myAddress.getType().equals("1")){
            binding.txtOffice.setTextColor(getResources().getColor(R.color.app_red));
            binding.txtHome.setTextColor(getResources().getColor(R.color.text_color));
            binding.txtOther.setTextColor(getResources().getColor(R.color.text_color));
            type = "1";
        } else if (myAddress.getType().equals("2")){
            binding.txtOther.setTextColor(getResources().getColor(R.color.app_red));
            binding.txtOffice.setTextColor(getResources().getColor(R.color.text_color));
            binding.txtHome.setTextColor(getResources().getColor(R.color.text_color));
            type = "2";
        }
    }

    /**
     * Posts the form as a new address. The progress dialog is hidden first in both listeners so it
     * closes whatever the outcome; a success statusCode shows a toast and closes the screen, any
     * other code shows the server's message, and a null response or a transport error offers
     * Retry, which calls this method again with the same stored values.
     */
    private void callAddAddressApi() {

        // Keyboard hiding, the request context and the server-message toast use the static
        // HomeForDealerActivity.instance rather than this screen.
        AppUtilis.hideSoftKeyboard(HomeForDealerActivity.instance);
        AlertUtil.showProgressDialog(this);

        Map<String, String> map = new HashMap<>();
        map.put("access_key", currentUser.getResult().getAccess_key());
        map.put("name",name);
        map.put("address",address);
        map.put("city",city);
        map.put("state",state);
        map.put("zip_code",zipCode);
        map.put("type",type);

        AddAddressRequest = new RestClient.ApiRequest(HomeForDealerActivity.instance);
        AddAddressRequest.setUrl("https://203.0.113.10/api/Api/addAddress")
                .setMethod("POST")
                .setParams(map)
                .setTag("getpoints")
                .setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();

                    if (response != null) {
                        try {
                            // A body that is not JSON, or lacks statusCode or message, lands in
                            // the catch and is only printed; the dialog is already gone and no
                            // toast or Retry appears.
                            JSONObject jsonObject = new JSONObject(response);
                            int statucode = jsonObject.getInt("statusCode");
                            if (statucode == AppConstant.SUCCESS_CODE) {
                                AlertUtil.showToast(AddAddressForDealerActivity.this, "Your Address has been successfully added");
                                finish();
                            } else {
                                String msg = jsonObject.getString("message");
                                AlertUtil.showToast(HomeForDealerActivity.instance, msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        AlertUtil.showSnackBarLong(AddAddressForDealerActivity.this, binding.getRoot(), getString(R.string.error_generic), "Retry", v -> callAddAddressApi());
                    }
                })
                .setErrorListener((tag, error) -> {
                    AlertUtil.hideProgressDialog();
                    AlertUtil.showSnackBarLong(AddAddressForDealerActivity.this, binding.getRoot(), getString(R.string.error_generic), "Retry", v -> callAddAddressApi());
                })
                .execute();

    }

    /**
     * Same flow as callAddAddressApi but against the update endpoint, adding address_id from the
     * passed record to identify it; reached only when myAddress is non-null.
     */
    private void callEditAddressApi() {

        AppUtilis.hideSoftKeyboard(HomeForDealerActivity.instance);
        AlertUtil.showProgressDialog(this);

        Map<String, String> map = new HashMap<>();
        map.put("access_key", currentUser.getResult().getAccess_key());
        map.put("name",name);
        map.put("address",address);
        map.put("city",city);
        map.put("state",state);
        map.put("zip_code",zipCode);
        map.put("type",type);
        map.put("address_id",myAddress.getAddress_id());

        AddAddressRequest = new RestClient.ApiRequest(HomeForDealerActivity.instance);
        AddAddressRequest.setUrl("https://203.0.113.10/api/Api/updateAddress")
                .setMethod("POST")
                .setParams(map)
                .setTag("getpoints")
                .setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();

                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int statucode = jsonObject.getInt("statusCode");
                            if (statucode == AppConstant.SUCCESS_CODE) {
                                AlertUtil.showToast(AddAddressForDealerActivity.this, "Your Address has been successfully updated");
                                finish();
                            } else {
                                String msg = jsonObject.getString("message");
                                AlertUtil.showToast(HomeForDealerActivity.instance, msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        AlertUtil.showSnackBarLong(AddAddressForDealerActivity.this, binding.getRoot(), getString(R.string.error_generic), "Retry", v -> callEditAddressApi());
                    }
                })
                .setErrorListener((tag, error) -> {
                    AlertUtil.hideProgressDialog();
                    AlertUtil.showSnackBarLong(AddAddressForDealerActivity.this, binding.getRoot(), getString(R.string.error_generic), "Retry", v -> callEditAddressApi());
                })
                .execute();

    }


    /**
     * Asks for the location permission group and, only when granted, requests a fix; a null fix,
     * or one with either coordinate exactly 0, is ignored, otherwise the coordinates are stored
     * and reverse-geocoded into the form, replacing what the user had typed there.
     */
    public void getLocation(){


        PermissionsUtil.askPermission(this, PermissionsUtil.LOCATION, new PermissionsUtil.PermissionListener() {
            @Override
            public void onPermissionResult(boolean isGranted) {
                //All permission in group granted

                if (isGranted) {

                    requestLocation(new LocationListener() {
                        @Override
                        public void location(Location location) {

                            if (location != null) {

                                latitude = location.getLatitude();
                                longitude = location.getLongitude();

                                if (latitude != 0 && longitude != 0){

                                    currentAddress(latitude,longitude);

                                }

                            }
                        }
                    });

                }
            }
        });

    }


    /**
     * Reverse-geocodes to at most one Address and fills the address, city, state and zip boxes
     * from it; the parameters shadow the static fields of the same names. Returns the full first
     * address line, or null when the geocoder finds nothing or throws, leaving the boxes
     * unchanged.
     */
    public String currentAddress (double latitude, double longitude) {

        String currentLocation=null;

        try {

            Geocoder geocoder = new Geocoder(this, Locale.getDefault());

            List<Address> addressList = geocoder.
                    getFromLocation(latitude, longitude, 1);

            if (addressList != null && addressList.isEmpty() == false) {
                Address address = addressList.get(0);
                String fulladdress = address.getAddressLine(0);
                // Keeps the first two comma-separated parts: "12 Main St, Block B, Springfield"
                // splits into "12 Main St", " Block B", " Springfield" and is shown as "12 Main
                // St, Block B"; a line with no comma is shown whole.
                String finaladdress[] = fulladdress.split(",");
                currentLocation = fulladdress;
                binding.edtAddress.setText(finaladdress.length > 1 ? finaladdress[0] + "," + finaladdress[1] : fulladdress);
                binding.edtCity.setText(address.getLocality());
                binding.edtState.setText(address.getAdminArea());
                binding.edtZipcode.setText(address.getPostalCode());

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return currentLocation;
    }

    /**
     * Makes the three labels a single-choice selector: each tap paints its label and icon red,
     * greys the other two, and records the code sent to the server, "0" Home, "1" Office or "2"
     * Other.
     */
    private void addressTypeSelector() {

        binding.txtHome.setOnClickListener(view -> {
            binding.txtHome.setTextColor(getResources().getColor(R.color.app_red));
            binding.txtOffice.setTextColor(getResources().getColor(R.color.text_color));
            binding.txtOther.setTextColor(getResources().getColor(R.color.text_color));
            binding.txtHome.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_adred, 0, 0, 0);
            binding.txtOffice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.work_adgrey, 0, 0, 0);
            binding.txtOther.setCompoundDrawablesWithIntrinsicBounds(R.drawable.other_adgrey, 0, 0, 0);
            type = "0";
        });
        binding.txtOffice.setOnClickListener(view -> {
            binding.txtOffice.setTextColor(getResources().getColor(R.color.app_red));
            binding.txtHome.setTextColor(getResources().getColor(R.color.text_color));
            binding.txtOther.setTextColor(getResources().getColor(R.color.text_color));
            binding.txtHome.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_adgrey, 0, 0, 0);
            binding.txtOffice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.work_adred, 0, 0, 0);
            binding.txtOther.setCompoundDrawablesWithIntrinsicBounds(R.drawable.other_adgrey, 0, 0, 0);
            type = "1";
        });
        binding.txtOther.setOnClickListener(view -> {
            binding.txtOther.setTextColor(getResources().getColor(R.color.app_red));
            binding.txtOffice.setTextColor(getResources().getColor(R.color.text_color));
            binding.txtHome.setTextColor(getResources().getColor(R.color.text_color));
            binding.txtHome.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_adgrey, 0, 0, 0);
            binding.txtOffice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.work_adgrey, 0, 0, 0);
            binding.txtOther.setCompoundDrawablesWithIntrinsicBounds(R.drawable.other_adred, 0, 0, 0);
            type = "2";
        });
    }

    /**
     * Checks fields in screen order and returns false at the first failure: name through
     * AppValidator.isOnlyChars, address, city and state as non-empty, zip through
     * AppValidator.isValidPincode, then that a type was chosen.
     */
    private boolean validation() {
        if (!AppValidator.isOnlyChars(this,binding.edtName,"Please Enter Your Full Name"))return false;
        if (!validData(binding.edtAddress.getText().toString(),"Please Enter Your Address")) return false;
        if (!validData(binding.edtCity.getText().toString(),"Please Enter Your City Name")) return false;
        if (!validData(binding.edtState.getText().toString(),"Please Enter Your State Name")) return false;
        if (!AppValidator.isValidPincode(this,binding.edtZipcode,"Please Enter Your Zipcode"))return false;
        if (!validData(type,"Please Select the Type of Address")) return false;
        return true;
    }

    /**
     * Fails only on null or the empty string, so whitespace such as " " passes; on failure the
     * message is shown as a toast.
     */
    private boolean validData(String value, String msg) {
        if (value == null || value.equals("")){
            AlertUtil.showToast(AddAddressForDealerActivity.this,msg);
            return false;
        }
        return true;
    }
}
