package com.telrezo.ble.cabinetbox.base;

import com.telrezo.ble.cabinetbox.mvp.presenter.BasePresenter;
import com.telrezo.ble.cabinetbox.mvp.view.IView;

import dagger.MembersInjector;

/**
 * Dagger MembersInjector for BaseMvpFragment; T must be a BasePresenter of some IView.
 */
public final class BaseMvpFragment_MembersInjector<T extends BasePresenter<? extends IView>>
    implements MembersInjector<BaseMvpFragment<T>> {}
