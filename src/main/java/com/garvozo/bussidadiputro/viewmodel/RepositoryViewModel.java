/*
 * AndroidViewModel that creates one CallbackDispatcher from the application when it is built and
 * exposes it as repository for the view model's lifetime.
 */
package com.garvozo.bussidadiputro.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.garvozo.bussidadiputro.repository.CallbackDispatcher;

public class RepositoryViewModel extends AndroidViewModel {
    public final CallbackDispatcher repository;

    public RepositoryViewModel(Application app) {
        super(app);
        this.repository = new CallbackDispatcher(app);
    }
}
