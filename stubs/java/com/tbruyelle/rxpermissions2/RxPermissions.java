// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): maps each upstream event to "all permissions granted".
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableTransformer;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Emits true when every permission is held; otherwise asks for the missing ones and emits false. */
    public <T> ObservableTransformer<T, Boolean> ensure(final String... permissions) {
        return upstream -> upstream.map(event -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) return true;
            fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
            return false;
        });
    }
}
