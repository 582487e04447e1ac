/*
 * Collects product codes from a camera barcode scanner, lets the dealer attach an invoice image,
 * and uploads both with the device's last known coordinates as one multipart request. Decoded text
 * goes from the scanner callback through addSnCode into two lists: the raw scans shown in the
 * recycler, and the space-split codes that are later joined into the product_id parameter. The
 * submit button only uploads when at least one code exists, a DT code is stored in shared
 * preferences and an invoice file has been picked. After a parsed server reply, resetAll empties
 * both lists and drops the invoice so the next batch starts fresh. Becoming visible also shows a
 * terms dialog until it has been answered once.
 */
package com.solrivik.app.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.budiyev.android.codescanner.CodeScanner;
import com.solrivik.app.R;
import com.solrivik.app.activity.HomeForDealerActivity;
import com.solrivik.app.activity.ScannedDetailsActivity;
import com.solrivik.app.adapter.ScanItemAdapter;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.FragmentDealerScanBinding;
import com.solrivik.app.dialog.InvoiceResultDialog;
import com.solrivik.app.dialog.TermsAndConditionDialog;
import com.solrivik.app.dialog.UpdateDTCodeDialog;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.ImagePickerUtil;
import com.solrivik.app.helpers.PermissionsUtil;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.listener.DialogClickListener;
import com.solrivik.app.model.CurrentUser;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanDealerFragment extends Fragment {

    View view;
    /**
     * Raw decoded strings, one per distinct scan; this list backs the recycler adapter and is the
     * duplicate check in addSnCode.
     */
    private List<String> resultBeans = new ArrayList<>();
    /**
     * Codes actually sent to the server: each scan is split on spaces, so a scan of "A1 B2" adds
     * "A1" and "B2" here but only one entry to resultBeans.
     */
    private List<String> resultList = new ArrayList<>();
    private ScanItemAdapter scanItemAdapter;
    private CodeScanner mCodeScanner;
    private FragmentDealerScanBinding binding;
    private CurrentUser currentUser;
    private boolean isDTCode;
    private String dtCode;
    /**
     * Invoice image chosen through the picker; it is null until one is picked and again after
     * resetAll, and the submit handler refuses to upload while it is null.
     */
    private File invoice;
    private RestClient.ApiRequest apiRequest;
    private Vibrator vibrator;
    private ViewGroup container;
    private boolean terms = false;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Static, so the last fix is kept across instances; both stay 0.0 until a location callback
     * succeeds, and 0.0 is then what gets sent.
     */
    public static double latitude, longitude;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dealer_scan, container, false);
        view = binding.getRoot();

        // The scanner is only created when camera permission is granted; otherwise the view is
        // hidden, a settings message is shown and mCodeScanner stays null, which onResume and
        // onPause guard against.
        PermissionsUtil.askPermission(getActivity(), PermissionsUtil.CAMERA, isGranted -> {
            Log.e("scanner", "1");
            if (isGranted) {
                mCodeScanner = new CodeScanner(HomeForDealerActivity.instance, binding.scannerView);
                // Decode results are posted to the UI thread before they touch the lists and the
                // adapter.
                mCodeScanner.setDecodeCallback(result -> HomeForDealerActivity.instance.runOnUiThread(() -> {
                    addSnCode(result.getText());
                }));

            } else {
                binding.scannerView.setVisibility(View.GONE);
                binding.txtSetting.setVisibility(View.VISIBLE);
            }

        });

        // The stored login response is JSON parsed into CurrentUser; its access key is sent with
        // every upload.
        currentUser = new Gson().fromJson(SharedPrefrencesManager.getInstance(HomeForDealerActivity.instance).getString("loginResponse", ""), CurrentUser.class);
        dtCode = SharedPrefrencesManager.getInstance(HomeForDealerActivity.instance).getString("DTCODE", "");
        binding.scannerView.setOnClickListener(view -> mCodeScanner.startPreview());
        scanItemAdapter = new ScanItemAdapter(HomeForDealerActivity.instance, resultBeans);
        binding.recyclerCode.setLayoutManager(new LinearLayoutManager(HomeForDealerActivity.instance));
        binding.recyclerCode.setAdapter(scanItemAdapter);
        // Taps are ignored while no code has been scanned; with codes, a stored DT code is
        // required (otherwise the update dialog opens for this access key) and then an invoice
        // (otherwise a toast).
        binding.txtSubmit.setOnClickListener(view -> {
            if (resultList.size() > 0) {
                if (checkDtCode()) {
                    if (invoice != null)
                        callUploadInvoice();
                    else
                        AlertUtil.showToast(HomeForDealerActivity.instance, "Please Add Invoice");

                } else {
                    new UpdateDTCodeDialog(HomeForDealerActivity.instance, currentUser.getResult().getAccess_key()).show();
                }
            }
        });
        binding.txtAddInvoice.setOnClickListener(view -> addInvoice());

        return view;
    }

    /**
     * Ignores a scan whose exact text was already seen, so keeping the camera on one label adds it
     * once; either way the preview is restarted so scanning continues. Each new scan vibrates,
     * fills both lists, refreshes the recycler and asks for a fresh location fix.
     */
    private void addSnCode(String result) {
        if (!resultBeans.contains(result)) {
            startVibrate();
            resultBeans.add(result);

            // Splitting lets one decoded text add several codes to the list that is uploaded.
            if (result.contains(" ")) {
                String[] ary = result.split(" ");
                for (int i = 0; i < ary.length; i++) {
                    resultList.add(ary[i]);
                }
            } else
                resultList.add(result);


            scanItemAdapter.notifyDataSetChanged();

            // The fix arrives asynchronously, so it may land after later scans; the upload uses
            // whatever coordinates were stored last.
            getLocation();
            mCodeScanner.startPreview();
        } else {
            mCodeScanner.startPreview();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCodeScanner != null)
            mCodeScanner.startPreview();

    }

    @Override
    public void onPause() {
        // Camera resources are released on pause and the preview restarted in onResume, both
        // skipped when the scanner was never built.
        if (mCodeScanner != null)
            mCodeScanner.releaseResources();
        super.onPause();
    }

    public void startVibrate() {
        // Pattern {0, 100}: start at once and vibrate for 100 ms; the repeat index -1 plays it a
        // single time.
        long[] vibrationPattern = {0, 100};
        vibrator = (Vibrator) HomeForDealerActivity.instance.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(vibrationPattern, -1);

    }

    private boolean checkDtCode() {
        // DTCODE is re-read from preferences on every call instead of reusing the value loaded in
        // onCreateView, so a code stored later is seen; null or empty counts as missing.
        dtCode = SharedPrefrencesManager.getInstance(HomeForDealerActivity.instance).getString("DTCODE", "");
        if (dtCode != null && !dtCode.equals("")) {
            isDTCode = true;
        } else
            isDTCode = false;

        return isDTCode;

    }

    private void addInvoice() {
        // Needs both storage and camera permission. If the scanner was hidden because camera
        // permission was refused at start, a grant here shows it and builds the scanner with the
        // same decode callback.
        PermissionsUtil.askPermissions(HomeForDealerActivity.instance, PermissionsUtil.STORAGE, PermissionsUtil.CAMERA, isGranted -> {
            if (isGranted) {
                if (binding.scannerView.getVisibility() != View.VISIBLE) {
                    binding.scannerView.setVisibility(View.VISIBLE);
                    binding.txtSetting.setVisibility(View.GONE);
                    mCodeScanner = new CodeScanner(HomeForDealerActivity.instance, binding.scannerView);
                    mCodeScanner.setDecodeCallback(result -> HomeForDealerActivity.instance.runOnUiThread(() -> addSnCode(result.getText())));
                }

                // The picked file becomes the invoice and the submit button switches to its
                // enabled background; resetAll switches it back.
                ImagePickerUtil.selectImage(HomeForDealerActivity.instance, (file, imageContent) -> {
                    invoice = file;
                    binding.txtSubmit.setBackground(getResources().getDrawable(R.drawable.bg_button));
                }, "invoice", true, false);
            }

        });

    }

    private void callUploadInvoice() {
        AppUtilis.hideSoftKeyboard(HomeForDealerActivity.instance);
        AlertUtil.showProgressDialog(HomeForDealerActivity.instance);
        // List.toString gives "[A1, B2]"; dropping the brackets and turning ", " into "," yields
        // "A1,B2" for product_id.
        String codes = resultList.toString();
        String productIds = codes.substring(1, codes.length() - 1).replace(", ", ",");
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());
        params.put("product_id", productIds);

        HashMap<String, File> fileParams = new HashMap<>();
        fileParams.put("invoice", invoice);

        // Coordinates are concatenated into strings as they are, for example "0.0" when no fix has
        // arrived yet.
        params.put("latitude", "" + latitude);
        params.put("longitude", "" + longitude);

        apiRequest = new RestClient.ApiRequest(HomeForDealerActivity.instance);
        apiRequest.setUrl("https://203.0.113.10/api/Api/addInvoice").setMethod("MULTIPART").
                setParams(params).
                setTag("add invoice").
                setFileParams(fileParams).
                setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();
                    // A null response only hides the progress dialog and keeps the scanned codes
                    // and invoice.
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String message = jsonObject.getString("message");
                            int statusCode = jsonObject.getInt("statusCode");
                            if (statusCode == AppConstant.SUCCESS_CODE) {
                                // The result field is read as a string and parsed again as its own
                                // JSON object holding the awarded points and the product count.
                                JSONObject result = new JSONObject(jsonObject.getString("result"));
                                String user_award_points = result.getString("user_award_points");
                                int total_product = result.getInt("total_product");
                                // State is cleared before the result dialog opens, so both dialog
                                // buttons act on an already empty batch; the first button also
                                // opens the scanned details screen.
                                resetAll();


                                new InvoiceResultDialog(HomeForDealerActivity.instance, user_award_points, total_product, new DialogClickListener() {
                                    @Override
                                    public void onFistClick(boolean status) {
                                        resetAll();
                                        AppUtilis.goToActivity(HomeForDealerActivity.instance, ScannedDetailsActivity.class);
                                    }

                                    @Override
                                    public void OnSecondClick(boolean status) {
                                        if (status)
                                            resetAll();

                                    }

                                }).show();

                            } else {
                                // A non-success status shows the server message and still discards
                                // the batch and the invoice.
                                AlertUtil.showToast(HomeForDealerActivity.instance, message);
                                resetAll();
                            }

                        } catch (JSONException e) {
                            // A malformed reply is only logged; the lists and invoice stay as they
                            // were, so the dealer can submit again.
                            e.printStackTrace();
                        }

                    }
                }).
                setErrorListener((tag, error) -> {
                    AlertUtil.hideProgressDialog();
                    // Returns when the fragment is detached, since getString and the binding need
                    // it. Retry resends using the current lists, invoice and coordinates.
                    if (!isAdded()) return;
                    AlertUtil.showSnackBarLong(HomeForDealerActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> {
                        callUploadInvoice();
                    });
                }).
                execute();
    }

    /**
     * Restores the empty state: clears both code lists, drops the invoice, greys the submit button
     * and refreshes the recycler.
     */
    private void resetAll() {
        resultBeans.clear();
        resultList.clear();
        binding.txtSubmit.setBackground(getResources().getDrawable(R.drawable.bg_disable_button));
        scanItemAdapter.notifyDataSetChanged();
        invoice = null;
    }

    private void getLocation() {
        PermissionsUtil.askPermission(HomeForDealerActivity.instance, PermissionsUtil.LOCATION, new PermissionsUtil.PermissionListener() {
            @Override
            public void onPermissionResult(boolean status) {
                if (status) {
                    mFusedLocationClient = LocationServices.getFusedLocationProviderClient(HomeForDealerActivity.instance);

                    // Fine location is checked again before getLastLocation; without it the method
                    // returns and the stored coordinates stay unchanged.
                    if (ActivityCompat.checkSelfPermission(HomeForDealerActivity.instance, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }

                    mFusedLocationClient.getLastLocation()

                            .addOnSuccessListener(HomeForDealerActivity.instance, new OnSuccessListener<Location>() {
                                @Override
                                public void onSuccess(Location location) {
                                    // getLastLocation can succeed with no cached fix; the previous
                                    // coordinates are then kept.
                                    if (location != null) {
                                        latitude = location.getLatitude();
                                        longitude = location.getLongitude();
                                    }

                                }
                            })
                            .addOnFailureListener(HomeForDealerActivity.instance, new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Log.e("t", e.toString());
                                }
                            });

                }


            }
        });


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible the terms flag is checked; both dialog choices store
        // it as true, so the dialog appears only until first answered. Choice 0 moves the host
        // pager to item 3, any other choice opens the privacy page in a browser.
        if (isVisibleToUser) {
            terms = SharedPrefrencesManager.getInstance(HomeForDealerActivity.instance).getBoolean("termsAndCondition", false);
            if (!terms) {
                new TermsAndConditionDialog(HomeForDealerActivity.instance, true, which -> {
                    if (which == 0) {
                        SharedPrefrencesManager.getInstance(HomeForDealerActivity.instance).setBoolean("termsAndCondition", true);
                        HomeForDealerActivity.instance.binding.pager.setCurrentItem(3);
                    } else {
                        SharedPrefrencesManager.getInstance(HomeForDealerActivity.instance).setBoolean("termsAndCondition", true);
                        Intent i = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://203.0.113.10/web/privacy_policy.html"));
                        startActivity(i);
                    }

                }).show();
            }
        } else {
            // Leaving the page turns the flash off so it is not left on while hidden.
            if (mCodeScanner != null)
                mCodeScanner.setFlashEnabled(false);
        }

    }

}
