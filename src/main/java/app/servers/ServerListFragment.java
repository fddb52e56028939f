/*
 * Shows the server list as two pager tabs, "ALL_LOCATION" and "RECOMMENDED", each a
 * ServerTabFragment kept in tabFragments. initViews builds the tabs, the pager and the back
 * button. afterViews then queries the Firestore "Servers" collection and subscribes to the mapped
 * result. Lists and errors from that subscription come back through showServers and showError, and
 * showServers and showLoading forward to every tab. Views are looked up through findCachedView,
 * whose cache is cleared when the view is torn down. Both the back button and the error dialog's
 * button post REMOVE_SERVER_LIST_FRAGMENT.
 */
package app.servers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.dorneno.vpn.R$id;
import app.dorneno.vpn.common.base.BasePresenter;
import app.dorneno.vpn.domain.model.Server;
import app.dorneno.vpn.presentation.servers.ServerListPresenter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import app.vpn.util.AppUtils;

import vpn.client.core.ui.servers.tab.ServerTabFragment;
import ui.base.BaseFragment;
import ui.base.BaseView;
import di.presenter.PresenterInjector;
import ui.dialog.ConfirmDialogFragment;
import event.UiAction;
import client.vpn.core.common.rx.RxGetOnSubscribe;
import client.vpn.core.common.rx.ViewTransformer;
import app.billing.ServerListMapper;
import app.dorneno.vpn.billing.PurchaseFlowListener;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.core.FieldFilter;
import com.google.firebase.firestore.core.Filter;
import com.google.firebase.firestore.core.OrderBy;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.firestore.model.BasePath;
import com.google.firebase.firestore.util.Assert;
import com.google.firebase.ktx.Firebase;
import com.google.firestore.v1.Value;
import com.guardapp.vpn.R;

import app.ext.Extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public final class ServerListFragment extends BaseFragment implements ServerListView {
	/**
	 * initViews fills this list in order, so index 0 is the all-location tab and index 1 is the
	 * recommended tab. The pager adapter reads its page count, its pages and its title positions
	 * from this list.
	 */
	public final List<ServerTabFragment> tabFragments = new ArrayList<>();
	
	@Inject
	public ServerListPresenter presenter;

	/**
	 * Maps a view id to the View found for it. findCachedView creates the map on first use, and it
	 * is cleared when the view hierarchy is destroyed, so views from an old hierarchy are not
	 * returned.
	 */
	public HashMap viewCache;

	@Override
	public void injectComponent(PresenterInjector appComponent) {
		Intrinsics.checkNotNullParameter(appComponent, "appComponent");
		// This fills presenter, so it must run before createPresenter and afterViews, which both
		// throw while presenter is still unset.
		appComponent.injectServerList(this);
	}

	@Override
	public BasePresenter<ServerListView> createPresenter() {
		// If injection has not run, this throws UninitializedPropertyAccessException rather than
		// returning null.
		if (presenter != null) {
			return presenter;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
			throw null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		FragmentActivity activity = getActivity();
		if (activity != null) {
			// While this screen is resumed, the status bar uses the bottom-navigation background
			// colour; onPause puts back colorPrimary.
			AppUtils.setStatusBarColorDefault(activity, R.color.colorNavBottomBackground, false, 2);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		FragmentActivity activity = getActivity();
		if (activity != null) {
			// Undoes the colour set in onResume when the screen leaves the foreground.
			AppUtils.setStatusBarColorDefault(activity, R.color.colorPrimary, false, 2);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_server_list;
	}

	@Override
	public BaseView createView() {
		return this;
	}

	@Override
	public void initViews() {
		findCachedView(R$id.btnLeft).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				// The back button asks, through an event, for this fragment to be removed.
				AppUtils.postEvent(ServerListFragment.this, UiAction.REMOVE_SERVER_LIST_FRAGMENT);
			}
		});

		Bundle allLocationArgs = new Bundle();
		// The EXTRA_SCREEN argument tells each ServerTabFragment which list it is. This tab is
		// added first, which matches title position 0 in the adapter.
		allLocationArgs.putString("EXTRA_SCREEN", "ALL_LOCATION");
		ServerTabFragment allLocationTab = new ServerTabFragment();
		allLocationTab.setArguments(allLocationArgs);
		tabFragments.add(allLocationTab);

		Bundle recommendedArgs = new Bundle();
		recommendedArgs.putString("EXTRA_SCREEN", "RECOMMENDED");
		ServerTabFragment recommendedTab = new ServerTabFragment();
		recommendedTab.setArguments(recommendedArgs);
		tabFragments.add(recommendedTab);

		ViewPager viewPager = (ViewPager) findCachedView(R$id.viewPager);
		FragmentManager fm = getChildFragmentManager();
		Intrinsics.checkNotNullExpressionValue(fm, "childFragmentManager");
		// The child fragment manager is used because the tab fragments are nested inside this
		// fragment.
		viewPager.setAdapter(new ServerPagerAdapter(fm));
		TabLayout tabLayout = (TabLayout) findCachedView(R$id.tabLayout);
		// setupWithViewPager creates one tab per adapter page, titled by getPageTitle. The tabs
		// exist only after this call, so the spacing loop below must come after it.
		tabLayout.setupWithViewPager(viewPager);

		Intrinsics.checkNotNullExpressionValue(tabLayout, "tabLayout");
		Intrinsics.checkNotNullParameter(tabLayout, "$this$setLetterSpacing");

		int tabCount = tabLayout.getTabCount();

		// Widen the letter spacing of each tab's title text
		for (int index = 0; index < tabCount; index++) {
			TabLayout.Tab tab = tabLayout.getTabAt(index);
			View titleView = null;
			View childAt = null;
			if (tab != null) {
				LinearLayout group = tab.view;
				if (group != null) {
					// The child at index 1 of the tab's layout is taken as the title. A child that
					// is not a TextView is skipped, so a different tab layout simply leaves the
					// spacing unchanged.
					childAt = group.getChildAt(1);
				}
			}

			if (childAt instanceof TextView) {
				titleView = childAt;
			}

			TextView text = (TextView) titleView;
			if (text != null) {
				// setLetterSpacing takes its value in ems, so 0.12 adds 0.12 em between letters.
				text.setLetterSpacing(0.12F);
			}
		}
	}

	@Override
	public void afterViews() {
		ServerListPresenter presenter = this.presenter;
		if (presenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
			throw null;
		}
		// The repository is only checked for initialisation here; if it is missing, this throws
		// before any query is built.
		PurchaseFlowListener serverRepository = presenter.serverRepository;
		if (serverRepository == null) {
			Intrinsics.throwUninitializedPropertyAccessException("serverRepository");
			throw null;
		}
		// Servers whose "status" is true, ordered by "premium" ascending
		com.google.firebase.firestore.Query serversCollection = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("Servers");
		Boolean statusValue = Boolean.TRUE;
		FieldPath statusPath = FieldPath.fromDotSeparatedPath("status");
		Filter.Operator equalOperator = Filter.Operator.EQUAL;
		Filter.Operator arrayContainsOperator = Filter.Operator.ARRAY_CONTAINS;
		Filter.Operator arrayContainsAnyOperator = Filter.Operator.ARRAY_CONTAINS_ANY;
		Filter.Operator inOperator = Filter.Operator.IN;
		Filter.Operator notInOperator = Filter.Operator.NOT_IN;
		AppUtils.checkNotNull(statusPath, "Provided field path must not be null.");
		AppUtils.checkNotNull(equalOperator, "Provided op must not be null.");
		// The value is parsed as a document id only when the path is the document-key field.
		// Otherwise it goes through the user data reader as an ordinary query value.
		Value parsedStatus = statusPath.internalPath.isKeyField() ? serversCollection.parseDocumentIdValue(statusValue) : serversCollection.firestore.userDataReader.parseQueryValue(statusValue, false);
		FieldFilter statusFilter = FieldFilter.create(statusPath.internalPath, equalOperator, parsedStatus);
		Filter.Operator filterOperator = statusFilter.operator;
		// EQUAL is not an inequality, so this block is skipped for the status filter. The block
		// keeps all inequality filters on one field and requires that field to match the first
		// orderBy.
		if (statusFilter.isInequality()) {
			com.google.firebase.firestore.model.FieldPath existingField = serversCollection.query.inequalityField();
			com.google.firebase.firestore.model.FieldPath filterField = statusFilter.getField();
			if (existingField != null && !existingField.equals(filterField)) {
				throw new IllegalArgumentException(String.format("All where filters other than whereEqualTo() must be on the same field. But you have filters on '%s' and '%s'",
						existingField.canonicalString(), filterField.canonicalString()));
			}
			com.google.firebase.firestore.model.FieldPath firstOrderByField = serversCollection.query.getFirstOrderByField();
			if (firstOrderByField != null) {
				serversCollection.validateOrderByFieldMatchesInequality(firstOrderByField, filterField);
			}
		}
		Query collectionQuery = serversCollection.query;
		Filter.Operator notEqualOperator = Filter.Operator.NOT_EQUAL;
		List conflictingOperators;
		// Picks the operators that cannot be combined with the new filter's operator. For EQUAL
		// the default case gives an empty list, so no existing filter can conflict. By contrast, a
		// NOT_IN filter would clash with any existing array-contains, array-contains-any, in,
		// not-in or not-equal filter.
		if (filterOperator != Filter.Operator.NOT_EQUAL) {
			switch (filterOperator) {
				case ARRAY_CONTAINS:
					conflictingOperators = Arrays.asList(arrayContainsOperator, arrayContainsAnyOperator, notInOperator);
					break;
				case ARRAY_CONTAINS_ANY:
					conflictingOperators = Arrays.asList(arrayContainsOperator, arrayContainsAnyOperator, inOperator, notInOperator);
					break;
				case IN:
					conflictingOperators = Arrays.asList(arrayContainsAnyOperator, inOperator, notInOperator);
					break;
				case NOT_IN:
					conflictingOperators = Arrays.asList(arrayContainsOperator, arrayContainsAnyOperator, inOperator, notInOperator, notEqualOperator);
					break;
				default:
					conflictingOperators = new ArrayList<>();
					break;
			}
		} else {
			conflictingOperators = Arrays.asList(notEqualOperator, notInOperator);
		}
		Iterator<Filter> filterIterator = collectionQuery.filters.iterator();
		Filter.Operator conflictingOperator;
		// Scans the existing filters for the first field filter whose operator is in the list.
		// When the scan runs out, conflictingOperator is reset to null, so a non-matching last
		// filter never reports a conflict.
		while (true) {
			if (!filterIterator.hasNext()) {
				conflictingOperator = null;
				break;
			}
			Filter existingFilter = filterIterator.next();
			if (!(existingFilter instanceof FieldFilter)) {
				continue;
			}
			conflictingOperator = ((FieldFilter) existingFilter).operator;
			if (conflictingOperators.contains(conflictingOperator)) {
				break;
			}
		}
		if (conflictingOperator != null) {
			StringBuilder builder = new StringBuilder();
			// Two filters with the same operator get their own message; any other clash gets a
			// message naming both operators.
			if (conflictingOperator == filterOperator) {
				throw new IllegalArgumentException(builder.append("Invalid Query. You cannot use more than one '").append(filterOperator.text).append(
						"' filter.").toString());
			}
			throw new IllegalArgumentException(builder.append("Invalid Query. You cannot use '").append(filterOperator.text)
					.append("' filters with '").append(conflictingOperator.text).append("' filters.").toString());
		}
		Query query = serversCollection.query;
		Assert.hardAssert(!query.isDocumentQuery(), "No filter is allowed for document query");
		com.google.firebase.firestore.model.FieldPath newInequalityField;
		if (statusFilter.isInequality()) {
			newInequalityField = statusFilter.getField();
		} else {
			newInequalityField = null;
		}
		BasePath existingInequalityField = query.inequalityField();
		// With an equality filter, newInequalityField is null, so both assertions hold whatever
		// the base query contains.
		Assert.hardAssert(existingInequalityField == null || newInequalityField == null || existingInequalityField.equals(newInequalityField), "Query must only have one inequality field");
		Assert.hardAssert(query.explicitSortOrder.isEmpty() || newInequalityField == null || query.explicitSortOrder.get(0).field.equals(newInequalityField),
				"First orderBy must match inequality field");
		// The filters are copied into a new list and a new Query is built, so serversCollection's
		// own query stays unchanged.
		ArrayList newFilters = new ArrayList<>(query.filters);
		newFilters.add(statusFilter);
		Query filteredQuery = new Query(query.path, query.collectionGroup, newFilters, query.explicitSortOrder, query.limit, query.limitType, query.startAt, query.endAt);
		FirebaseFirestore firestore = serversCollection.firestore;
		Objects.requireNonNull(firestore);
		FieldPath premiumPath = FieldPath.fromDotSeparatedPath("premium");
		AppUtils.checkNotNull(premiumPath, "Provided field path must not be null.");
		com.google.firebase.firestore.model.FieldPath premiumField = premiumPath.internalPath;
		// orderBy must come before any start or end cursor. The fresh collection query has no
		// cursors, so neither check throws here.
		if (filteredQuery.startAt != null) {
			throw new IllegalArgumentException("Invalid query. You must not call Query.startAt() or Query.startAfter() before calling Query.orderBy().");
		}
		if (filteredQuery.endAt != null) {
			throw new IllegalArgumentException("Invalid query. You must not call Query.endAt() or Query.endBefore() before calling Query.orderBy().");
		}
		com.google.firebase.firestore.model.FieldPath inequalityField = filteredQuery.inequalityField();
		// This rejects premium as the first orderBy only when no orderBy exists yet and an
		// inequality filter is on a different field. With only the status equality filter,
		// inequalityField is null and nothing is thrown.
		if (filteredQuery.getFirstOrderByField() == null && inequalityField != null && !premiumField.equals(inequalityField)) {
			String fieldName = inequalityField.canonicalString();
			throw new IllegalArgumentException(String.format("Invalid query. You have an inequality where filter (whereLessThan(), whereGreaterThan(), etc.) on field '%s' and so you must also have '%s' as your first orderBy() field, but your first orderBy() is currently on field '%s' instead.",
					fieldName, fieldName, premiumField.canonicalString()));
		}
		OrderBy premiumOrder = new OrderBy(OrderBy.Direction.ASCENDING, premiumField);
		Assert.hardAssert(!filteredQuery.isDocumentQuery(), "No ordering is allowed for document query");
		if (filteredQuery.explicitSortOrder.isEmpty()) {
			BasePath firstInequalityField = filteredQuery.inequalityField();
			if (firstInequalityField != null && !firstInequalityField.equals(premiumOrder.field)) {
				Assert.fail("First orderBy must match inequality field");
				throw null;
			}
		}
		// premium is appended after any existing orderBys, so it becomes the first sort key only
		// on a query that has none, as here.
		ArrayList newOrderBys = new ArrayList<>(filteredQuery.explicitSortOrder);
		newOrderBys.add(premiumOrder);
		Query sortedQuery = new Query(filteredQuery.path, filteredQuery.collectionGroup, filteredQuery.filters, newOrderBys, filteredQuery.limit, filteredQuery.limitType, filteredQuery.startAt, filteredQuery.endAt);
		// Wraps the internal query, together with the firestore instance, in the public Query
		// type.
		com.google.firebase.firestore.Query serversQuery = new com.google.firebase.firestore.Query(sortedQuery, firestore);
		Intrinsics.checkNotNullExpressionValue(serversQuery, "Firebase.firestore\n     \u2026uery.Direction.ASCENDING)");
		Intrinsics.checkNotNullParameter(serversQuery, "$this$rxGet");
		// RxGetOnSubscribe turns the query into an Observable of snapshots, and ServerListMapper
		// maps each snapshot to a server list.
		Observable snapshots = Observable.create(new RxGetOnSubscribe<>(serversQuery));
		Intrinsics.checkNotNullExpressionValue(snapshots, "Observable.create { emit\u2026teListener(emitter)\n    }");
		Observable servers = snapshots.map(ServerListMapper.INSTANCE);
		Intrinsics.checkNotNullExpressionValue(servers, "Firebase.firestore\n     \u2026map servers\n            }");
		// The view transformer gets the presenter's view as it is at this moment. Lists go to
		// showServers through ServerListConsumer, and errors go to showError through
		// ErrorConsumer.
		Disposable disposable = servers.compose(new ViewTransformer<>(presenter.view)).subscribe(new ServerListConsumer<>(presenter), new ErrorConsumer<>(presenter));
		Intrinsics.checkNotNullExpressionValue(disposable, "serverRepository\n       \u2026wError(it)\n            })");
		// Adding the disposable to the presenter's composite disposable ties the subscription to
		// the presenter, so disposing that set stops the query stream.
		Extensions.addTo(disposable, presenter.getCompositeDisposable());
	}

	@Override
	public void showLoading(boolean isLoading) {
		// Forwards the flag to every tab, so both tabs show the same loading state.
		for (ServerTabFragment tab : this.tabFragments) {
			tab.showLoading(isLoading);
		}

	}

	@Override
	public void showServers(List<Server> servers) {
		// Every tab receives the same server list.
		for (ServerTabFragment tab : this.tabFragments) {
			tab.showServers(servers);
		}

	}

	@Override
	public void showError(Throwable throwable) {
		Intrinsics.checkNotNullParameter(throwable, "throwable");
		Context context = this.getContext();
		// Without a context, for example when the fragment is not attached, the error is dropped
		// and no dialog appears.
		if (context != null) {
			Intrinsics.checkNotNullExpressionValue(context, "it");
			FragmentManager fragmentManager = this.getChildFragmentManager();
			Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
			// The dialog's positive button runs this action. It posts the same removal event as
			// the back button, which closes the server list.
			final class RetryAction extends Lambda<Unit> implements Function0<Unit> {

				@Override
				public Unit invoke() {
					AppUtils.postEvent(ServerListFragment.this, UiAction.REMOVE_SERVER_LIST_FRAGMENT);
					return Unit.INSTANCE;
				}

				RetryAction(Throwable error) {
					// super(0) marks this as a function that takes no arguments.
					super(0);
				}
			}

			RetryAction retryAction = new RetryAction(throwable);
			String message = throwable.getLocalizedMessage();
			// When the throwable has no localized message, the text falls back to "Server
			// error...", so the dialog always has a message.
			if (message == null) {
				message = "Server error...";
			}

			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
			Intrinsics.checkNotNullParameter(message, "message");
			ConfirmDialogFragment dialog = new ConfirmDialogFragment();
			String title = context.getString(R.string.alert_dialog_title);
			Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.alert_dialog_title)");
			dialog.setTitle(title);
			dialog.positiveAction = retryAction;
			dialog.setMessage(message);
			String positiveText = context.getString(R.string.ok);
			Intrinsics.checkNotNullExpressionValue(positiveText, "context.getString(R.string.ok)");
			dialog.setPositiveText(positiveText);
			// The dialog is shown on the child fragment manager with tag "showMessage", and only
			// the OK button's text is set.
			dialog.show(fragmentManager, "showMessage");
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// viewCache is null if findCachedView was never called.
		if (this.viewCache != null) {
			this.viewCache.clear();
		}

	}

	@Override
	public void onViewDestroyed() {
		// Clearing here as well keeps the cache empty whichever of the two teardown callbacks
		// runs.
		if (this.viewCache != null) {
			this.viewCache.clear();
		}
	}

	/**
	 * Returns a View by id and caches each lookup. For example, the first call for R$id.viewPager
	 * misses the cache, finds the view under getView() and stores it, and the next call returns
	 * the stored view. With no root view, it returns null and stores nothing. A lookup that finds
	 * no view stores null, so that id is searched again next time.
	 */
	public View findCachedView(int id) {
		if (viewCache == null)
			viewCache = new HashMap();
		View view = (View) viewCache.get(id);
		if (view == null) {
			View root = getView();
			if (root == null)
				return null;
			view = root.findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}

	public final class ServerPagerAdapter extends FragmentPagerAdapter {
		@Override
		public int getCount() {
			// The page count follows tabFragments, so the pages are exactly the tabs added in
			// initViews.
			return ServerListFragment.this.tabFragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			return ServerListFragment.this.tabFragments.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			Context context;
			CharSequence title = null;
			// Position 0 gets the all-location title and every other position gets the recommended
			// title. With no context, the title is null.
			if (position == 0) {
				context = ServerListFragment.this.getContext();
				if (context != null) {
					title = context.getString(R.string.tab_all_location);
				}
			} else {
				context = ServerListFragment.this.getContext();
				if (context != null) {
					title = context.getString(R.string.tab_recommended);
				}
			}
			return title;
		}

		public ServerPagerAdapter(FragmentManager fm) {
			// With this behavior, only the current page's fragment is resumed, and the other pages
			// stay at most started.
			super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		}
	}
}
