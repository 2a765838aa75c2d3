/*
 * Reads two extras from the starting intent. The provider names go into the message, and
 * provider_list, a JSON list of Slot in the cart's form, is shown as a vertical
 * ConfirmServiceListAdapter list.
 */
package com.fenvarix.siggershairdressers.NEWOB;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvarix.siggershairdressers.NEWOB.pojo.Slot;
import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.databinding.FinalConfirmAppointmentsBinding;

import java.util.List;

/**
 * Shown once the booking is made: whom it is with and the booked services.
 */
public class FinalConfirm extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FinalConfirmAppointmentsBinding binding = DataBindingUtil.setContentView(this, R.layout.final_confirm_appointments);
        binding.tvMessage.setText("Your appointment with " + getIntent().getStringExtra("provider_names") + " is booked.");
        // The TypeToken keeps the List<Slot> element type, which Gson needs to build Slot objects
        // rather than plain maps.
        List<Slot> slots = new Gson().fromJson(getIntent().getStringExtra("provider_list"), new TypeToken<List<Slot>>() {
        }.getType());
        ConfirmServiceListAdapter adapter = new ConfirmServiceListAdapter(this);
        adapter.setOpeningList(slots);
        binding.rvConfirm.setLayoutManager(new LinearLayoutManager(this));
        binding.rvConfirm.setAdapter(adapter);
        binding.btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done just closes this screen, so whatever is below it in the task shows again.
                finish();
            }
        });
    }
}
