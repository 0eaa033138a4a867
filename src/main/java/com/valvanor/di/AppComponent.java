/*
 * Dagger component for the whole app, built from AppModule and ApiModule. Each inject method fills
 * the @Inject fields of the one activity, fragment, adapter or handler passed in.
 * getSharedPreference returns the SharedPreferencesHelper binding directly, for code that does not
 * use field injection.
 */
package com.valvanor.di;

import com.valvanor.activity.BlogDetailsActivity;
import com.valvanor.activity.EventCommentsActivity;
import com.valvanor.activity.LoginActivity;
import com.valvanor.activity.PostDetailsActivity;
import com.valvanor.activity.ShopDetailsActivity;
import com.valvanor.activity.SplashActivity;
import com.valvanor.activity.TutorialActivity;
import com.valvanor.activity.VideoDetailsActivity;
import com.valvanor.adapter.VideoListAdapter;
import com.valvanor.comment.CommentActionHandler;
import com.valvanor.fragment.DeclineShoeFragment;
import com.valvanor.fragment.EditShoeFragment;
import com.valvanor.fragment.HotTriviaResultsFragment;
import com.valvanor.fragment.LoginBlockFragment;
import com.valvanor.fragment.PostDetailsFragment;
import com.valvanor.fragment.ShoeCategoryListFragment;
import com.valvanor.fragment.ShoeDetailsFragment;
import com.valvanor.fragment.ShoeFilterFragment;
import com.valvanor.util.SharedPreferencesHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, ApiModule.class})
public interface AppComponent {
	// Each inject fills only the fields Dagger sees on the exact parameter type, so a subclass
	// passed in gets only the fields of the type named here.
	void inject(SplashActivity splashActivity);

	void inject(LoginActivity loginActivity);

	void inject(BlogDetailsActivity blogDetailsActivity);

	void inject(PostDetailsActivity postDetailsActivity);

	void inject(EventCommentsActivity eventCommentsActivity);

	void inject(ShopDetailsActivity shopDetailsActivity);

	void inject(TutorialActivity tutorialActivity);

	// Provision method: the caller receives the helper itself instead of having it injected into a
	// field.
	SharedPreferencesHelper getSharedPreference();

	void inject(VideoDetailsActivity videoDetailsActivity);

	void inject(PostDetailsFragment postDetailsFragment);

	void inject(CommentActionHandler commentActionHandler);

	void inject(VideoListAdapter videoListAdapter);

	void inject(ShoeCategoryListFragment shoeCategoryListFragment);

	void inject(LoginBlockFragment loginBlockFragment);

	void inject(HotTriviaResultsFragment hotTriviaResultsFragment);

	void inject(ShoeFilterFragment shoeFilterFragment);

	void inject(ShoeDetailsFragment shoeDetailsFragment);

	void inject(EditShoeFragment editShoeFragment);

	void inject(DeclineShoeFragment declineShoeFragment);
}
