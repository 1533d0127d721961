/*
 * AndroidViewModel that builds one TargetHolder from the application at construction and exposes
 * it as store for the view model's lifetime.
 */
package com.garvozo.bussidadiputro.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.google.android.datatransport.runtime.scheduling.persistence.TargetHolder;

public class StoreViewModel extends AndroidViewModel {
    public final TargetHolder store;

    public StoreViewModel(Application app) {
        super(app);
        store = new TargetHolder(app);
    }
}
