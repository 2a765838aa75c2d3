/*
 * Hosts the booking steps as fragments in main_fragment and holds the cart as a JSON string. The
 * fragments read the cart through getOpeningList and replace it through gotocart. The first
 * fragment is added with no back stack entry, and each later step is pushed with open, so back
 * returns one step at a time. The cart button sends the JSON and the current step to CartActivity,
 * whose result may replace the cart.
 */
package com.fenvarix.siggershairdressers.NEWOB;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.databinding.ActivityMainObBinding;

/**
 * Host of online booking: services, then provider, day and time, then confirm. Keeps the cart (a
 * JSON list of Slot) that the steps and the cart screen share.
 */
public class MianOBPageIndicatorActivity extends AppCompatActivity {
    static final int CART = 1;
    ActivityMainObBinding binding;
    /**
     * Starts as an empty JSON array so readers can parse it before anything is picked.
     */
    String openingList = "[]";
    int screen = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_ob);
        binding.actionSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MianOBPageIndicatorActivity.this, CartActivity.class)
                        .putExtra("data", openingList).putExtra("screen", screen), CART);
            }
        });
        // On recreation the fragment manager restores the fragments, so adding here again would
        // stack a second ServicesFragment.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, new ServicesFragment()).commit();
    }

    public String getOpeningList() {
        return openingList;
    }

    public void gotocart(String openingList) {
        this.openingList = openingList;
    }

    public void setCart(int count) {
        binding.cartNo.setText(String.valueOf(count));
    }

    /**
     * Fills the first step boxes. For step 3, boxes one to three get the filled background and
     * white text, and four and five stay outlined. A step of 0 fills none, and anything above 5
     * fills all.
     */
    public void stepthestep(int step) {
        screen = step;
        TextView[] steps = {binding.steps.step1, binding.steps.step2, binding.steps.step3, binding.steps.step4, binding.steps.step5};
        for (int i = 0; i < steps.length; i++) {
            steps[i].setBackgroundResource(i < step ? R.drawable.ios_dialog_et_fill_bg : R.drawable.ios_dialog_et_bg);
            steps[i].setTextColor(i < step ? Color.WHITE : Color.BLACK);
        }
    }

    public void popback(int count) {
        // Each popBackStack call queues one pop, so count calls undo the last count steps pushed
        // by open.
        for (int i = 0; i < count; i++)
            getSupportFragmentManager().popBackStack();
    }

    void open(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).addToBackStack(null).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CART || resultCode != RESULT_OK || data == null)
            return;
        openingList = data.getStringExtra("provider_list");
        // Type 1 pops every pushed step, then opens the provider step on top of the
        // ServicesFragment underneath.
        if (data.getIntExtra("type", 0) == 1) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            open(new ServiceProvidersAvailableSlotsDateFragment());
        }
    }
}
