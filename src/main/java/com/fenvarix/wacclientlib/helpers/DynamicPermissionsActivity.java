/*
 * A base activity for runtime permissions. requestDynamicPermissions asks the listener for the set
 * it needs and checks each one. It either calls back at once or requests only the missing ones.
 * onRequestPermissionsResult then calls the stored listener back only if every result is granted.
 */
package com.fenvarix.wacclientlib.helpers;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * An activity that asks at run time for the permissions its listener lists and calls the listener
 * back once all of them are granted.
 */
public class DynamicPermissionsActivity extends AppCompatActivity {

    private static final int REQUEST_DYNAMIC_PERMISSIONS = 4711;
    private DynamicPermissionsListener listener;

    public void requestDynamicPermissions(DynamicPermissionsListener listener) {
        // A LinkedHashSet drops duplicates and keeps the listener's order for the request.
        LinkedHashSet<String> permissions = new LinkedHashSet<>();
        listener.addRequiredPermissions(permissions);
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions)
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        if (missing.isEmpty()) {
            listener.onRequestedPermissionsGranted();
            return;
        }
        // Stored only when a request is sent, so the result goes to the listener that asked. A
        // second call before the answer replaces it.
        this.listener = listener;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_DYNAMIC_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty results array, which Android gives when the request is interrupted, ends here
        // without a callback. Any denial does the same in the loop below, so a refusal brings no
        // callback.
        if (requestCode != REQUEST_DYNAMIC_PERMISSIONS || listener == null || grantResults.length == 0)
            return;
        for (int result : grantResults)
            if (result != PackageManager.PERMISSION_GRANTED)
                return;
        listener.onRequestedPermissionsGranted();
    }

    public interface DynamicPermissionsListener {
        void addRequiredPermissions(LinkedHashSet<String> permissionsSet);

        void onRequestedPermissionsGranted();
    }
}
