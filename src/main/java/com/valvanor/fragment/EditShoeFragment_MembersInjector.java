/*
 * Fills the injected fields of an EditShoeFragment from five providers. These are a comment block
 * provider, a date helper, a preferences helper, the edit presenter and a filter data factory.
 * injectMembers calls get() on every provider once per injection, so scoping decides whether the
 * fragment gets shared or fresh objects. The static inject methods each set a single field from
 * the provider passed in. The fragment must be injected before it uses these fields, which it does
 * in onViewCreated through the app component.
 */
package com.valvanor.fragment;

import com.valvanor.helper.DateHelper;
import com.valvanor.mvp.edit_shoe.EditShoePresenter;
import com.valvanor.service.CommentBlockProvider;
import com.valvanor.util.FilterDataFactory;
import com.valvanor.util.SharedPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditShoeFragment_MembersInjector implements MembersInjector<EditShoeFragment> {
  private final Provider<CommentBlockProvider> mCommentBlockProvider;

  private final Provider<DateHelper> mDateHelperProvider;

  private final Provider<SharedPreferencesHelper> mPreferencesHelperProvider;

  private final Provider<EditShoePresenter> mPresenterProvider;

  private final Provider<FilterDataFactory> mDataFactoryProvider;

  public EditShoeFragment_MembersInjector(
      Provider<CommentBlockProvider> mCommentBlockProvider,
      Provider<DateHelper> mDateHelperProvider,
      Provider<SharedPreferencesHelper> mPreferencesHelperProvider,
      Provider<EditShoePresenter> mPresenterProvider,
      Provider<FilterDataFactory> mDataFactoryProvider) {
    // Java assertions only run when they are enabled. Without them a null provider is accepted
    // here and fails later, when injectMembers calls get() on it.
    assert mCommentBlockProvider != null;
    this.mCommentBlockProvider = mCommentBlockProvider;
    assert mDateHelperProvider != null;
    this.mDateHelperProvider = mDateHelperProvider;
    assert mPreferencesHelperProvider != null;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mDataFactoryProvider != null;
    this.mDataFactoryProvider = mDataFactoryProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector behind the
   * MembersInjector interface.
   */
  public static MembersInjector<EditShoeFragment> create(
      Provider<CommentBlockProvider> mCommentBlockProvider,
      Provider<DateHelper> mDateHelperProvider,
      Provider<SharedPreferencesHelper> mPreferencesHelperProvider,
      Provider<EditShoePresenter> mPresenterProvider,
      Provider<FilterDataFactory> mDataFactoryProvider) {
    return new EditShoeFragment_MembersInjector(
        mCommentBlockProvider,
        mDateHelperProvider,
        mPreferencesHelperProvider,
        mPresenterProvider,
        mDataFactoryProvider);
  }

  @Override
  public void injectMembers(EditShoeFragment instance) {
    // Fails fast with a clear message instead of a bare null dereference on the first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls a value from every provider, so injecting the same fragment again replaces
    // all five fields.
    instance.mCommentBlockProvider = mCommentBlockProvider.get();
    instance.mDateHelper = mDateHelperProvider.get();
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mDataFactory = mDataFactoryProvider.get();
  }

  /**
   * Sets only mDateHelper and leaves the other fields as they are.
   */
  public static void injectMDateHelper(
      EditShoeFragment instance, Provider<DateHelper> mDateHelperProvider) {
    instance.mDateHelper = mDateHelperProvider.get();
  }

  public static void injectMPreferencesHelper(
      EditShoeFragment instance, Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
  }

  public static void injectMPresenter(
      EditShoeFragment instance, Provider<EditShoePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMDataFactory(
      EditShoeFragment instance, Provider<FilterDataFactory> mDataFactoryProvider) {
    instance.mDataFactory = mDataFactoryProvider.get();
  }
}
