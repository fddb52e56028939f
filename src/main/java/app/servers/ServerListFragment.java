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
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;
import com.guardapp.vpn.R;

import d.d.d.o.h0.l0;
import d.d.d.o.h0.m0;
import d.d.d.o.h0.t;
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
	public final List<ServerTabFragment> tabFragments = new ArrayList<>();
	
	@Inject
	public ServerListPresenter presenter;

	public HashMap viewCache;

	@Override
	public void injectComponent(PresenterInjector appComponent) {
		Intrinsics.checkNotNullParameter(appComponent, "appComponent");
		appComponent.injectServerList(this);
	}

	@Override
	public BasePresenter<ServerListView> createPresenter() {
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
			AppUtils.setStatusBarColorDefault(activity, R.color.colorNavBottomBackground, false, 2);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		FragmentActivity activity = getActivity();
		if (activity != null) {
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
				AppUtils.postEvent(ServerListFragment.this, UiAction.REMOVE_SERVER_LIST_FRAGMENT);
			}
		});

		Bundle allLocationArgs = new Bundle();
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
		viewPager.setAdapter(new ServerPagerAdapter(fm));
		TabLayout tabLayout = (TabLayout) findCachedView(R$id.tabLayout);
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
					childAt = group.getChildAt(1);
				}
			}

			if (childAt instanceof TextView) {
				titleView = childAt;
			}

			TextView text = (TextView) titleView;
			if (text != null) {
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
		PurchaseFlowListener serverRepository = presenter.serverRepository;
		if (serverRepository == null) {
			Intrinsics.throwUninitializedPropertyAccessException("serverRepository");
			throw null;
		}
		// Servers whose "status" is true, ordered by "premium" ascending
		Query serversCollection = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("Servers");
		Boolean statusValue = Boolean.TRUE;
		FieldPath statusPath = FieldPath.fromDotSeparatedPath("status");
		t.a_2 equalOperator = t.a_2.EQUAL;
		t.a_2 arrayContainsOperator = t.a_2.ARRAY_CONTAINS;
		t.a_2 arrayContainsAnyOperator = t.a_2.ARRAY_CONTAINS_ANY;
		t.a_2 inOperator = t.a_2.IN;
		t.a_2 notInOperator = t.a_2.NOT_IN;
		AppUtils.checkNotNull(statusPath, "Provided field path must not be null.");
		AppUtils.checkNotNull(equalOperator, "Provided op must not be null.");
		d.d.e.a.s parsedStatus = statusPath.internalPath.A() ? serversCollection.parseDocumentIdValue(statusValue) : serversCollection.firestore.userDataReader.parseQueryValue(statusValue, false);
		d.d.d.o.h0.s statusFilter = d.d.d.o.h0.s.c(statusPath.internalPath, equalOperator, parsedStatus);
		t.a_2 filterOperator = statusFilter.a;
		if (statusFilter.e()) {
			d.d.d.o.j0.j existingField = serversCollection.query.g();
			d.d.d.o.j0.j filterField = statusFilter.d();
			if (existingField != null && !existingField.equals(filterField)) {
				String message = String.format("All where filters other than whereEqualTo() must be on the same field. But you have filters on '%s' and '%s'",
						existingField.j(), filterField.j());
				throw new IllegalArgumentException(message);
			}
			d.d.d.o.j0.j firstOrderByField = serversCollection.query.c();
			if (firstOrderByField != null) {
				serversCollection.validateOrderByFieldMatchesInequality(firstOrderByField, filterField);
			}
		}
		m0 collectionQuery = serversCollection.query;
		t.a_2 notEqualOperator = t.a_2.NOT_EQUAL;
		int ordinal = filterOperator.ordinal();
		List conflictingOperators;
		if (ordinal != 3) {
			switch (ordinal) {
				case 6:
					conflictingOperators = Arrays.asList(new t.a_2[]{arrayContainsOperator, arrayContainsAnyOperator, notInOperator});
					break;
				case 7:
					conflictingOperators = Arrays.asList(new t.a_2[]{arrayContainsOperator, arrayContainsAnyOperator, inOperator, notInOperator});
					break;
				case 8:
					conflictingOperators = Arrays.asList(new t.a_2[]{arrayContainsAnyOperator, inOperator, notInOperator});
					break;
				case 9:
					conflictingOperators = Arrays.asList(new t.a_2[]{arrayContainsOperator, arrayContainsAnyOperator, inOperator, notInOperator, notEqualOperator});
					break;
				default:
					conflictingOperators = new ArrayList<>();
					break;
			}
		} else {
			conflictingOperators = Arrays.asList(new t.a_2[]{notEqualOperator, notInOperator});
		}
		Iterator<t> filterIterator = collectionQuery.d_4.iterator();
		t.a_2 conflictingOperator;
		while (true) {
			if (!filterIterator.hasNext()) {
				conflictingOperator = null;
				break;
			}
			t existingFilter = filterIterator.next();
			if (!(existingFilter instanceof d.d.d.o.h0.s)) {
				continue;
			}
			conflictingOperator = ((d.d.d.o.h0.s) existingFilter).a;
			if (conflictingOperators.contains(conflictingOperator)) {
				break;
			}
		}
		if (conflictingOperator != null) {
			StringBuilder builder = new StringBuilder();
			if (conflictingOperator == filterOperator) {
				String message = "" + builder.append("Invalid Query. You cannot use more than one '").append(filterOperator.b).append(
						"' filter.");
				throw new IllegalArgumentException(message);
			}
			String message = builder.append("Invalid Query. You cannot use '").append(filterOperator.b)
					.append("' filters with '").append(conflictingOperator.b).append("' filters.").toString();
			throw new IllegalArgumentException(message);
		}
		m0 query = serversCollection.query;
		d.d.d.o.m0.a_2.c(!query.i(), "No filter is allowed for document query");
		d.d.d.o.j0.j newInequalityField;
		if (statusFilter.e()) {
			newInequalityField = statusFilter.d();
		} else {
			newInequalityField = null;
		}
		d.d.d.o.j0.a_2 existingInequalityField = query.g();
		d.d.d.o.m0.a_2.c(existingInequalityField == null || newInequalityField == null || existingInequalityField.equals(newInequalityField), "Query must only have one inequality field");
		d.d.d.o.m0.a_2.c(query.a.isEmpty() || newInequalityField == null || query.a.get(0).b.equals(newInequalityField),
				"First orderBy must match inequality field");
		List filters = query.d_4;
		ArrayList newFilters = new ArrayList<>(filters);
		newFilters.add(statusFilter);
		m0 filteredQuery = new m0(query.e, query.f, newFilters, query.a, query.g, query.h, query.i, query.j_3);
		FirebaseFirestore firestore = serversCollection.firestore;
		Objects.requireNonNull(firestore);
		FieldPath premiumPath = FieldPath.fromDotSeparatedPath("premium");
		AppUtils.checkNotNull(premiumPath, "Provided field path must not be null.");
		d.d.d.o.j0.j premiumField = premiumPath.internalPath;
		if (filteredQuery.i != null) {
			throw new IllegalArgumentException("Invalid query. You must not call Query.startAt() or Query.startAfter() before calling Query.orderBy().");
		}
		if (filteredQuery.j_3 != null) {
			throw new IllegalArgumentException("Invalid query. You must not call Query.endAt() or Query.endBefore() before calling Query.orderBy().");
		}
		d.d.d.o.j0.j inequalityField = filteredQuery.g();
		if (filteredQuery.c() == null && inequalityField != null && !premiumField.equals(inequalityField)) {
			String fieldName = inequalityField.j();
			String message = String.format("Invalid query. You have an inequality where filter (whereLessThan(), whereGreaterThan(), etc.) on field '%s' and so you must also have '%s' as your first orderBy() field, but your first orderBy() is currently on field '%s' instead.",
					fieldName, fieldName, premiumField.j());
			throw new IllegalArgumentException(message);
		}
		l0.a_2 ascending = l0.a_2.ASCENDING;
		l0 premiumOrder = new l0(ascending, premiumField);
		d.d.d.o.m0.a_2.c(!filteredQuery.i(), "No ordering is allowed for document query");
		if (filteredQuery.a.isEmpty()) {
			d.d.d.o.j0.a_2 firstInequalityField = filteredQuery.g();
			if (firstInequalityField != null && !firstInequalityField.equals(premiumOrder.b)) {
				d.d.d.o.m0.a_2.a("First orderBy must match inequality field");
				throw null;
			}
		}
		List orderBys = filteredQuery.a;
		ArrayList newOrderBys = new ArrayList<>(orderBys);
		newOrderBys.add(premiumOrder);
		m0 sortedQuery = new m0(filteredQuery.e, filteredQuery.f, filteredQuery.d_4, newOrderBys, filteredQuery.g, filteredQuery.h, filteredQuery.i, filteredQuery.j_3);
		Query serversQuery = new Query(sortedQuery, firestore);
		Intrinsics.checkNotNullExpressionValue(serversQuery, "Firebase.firestore\n     \u2026uery.Direction.ASCENDING)");
		Intrinsics.checkNotNullParameter(serversQuery, "$this$rxGet");
		RxGetOnSubscribe onSubscribe = new RxGetOnSubscribe<>(serversQuery);
		Observable snapshots = Observable.create(onSubscribe);
		Intrinsics.checkNotNullExpressionValue(snapshots, "Observable.create { emit\u2026teListener(emitter)\n    }");
		Observable servers = snapshots.map(ServerListMapper.INSTANCE);
		Intrinsics.checkNotNullExpressionValue(servers, "Firebase.firestore\n     \u2026map servers\n            }");
		BaseView view = presenter.view;
		Disposable disposable = servers.compose(new ViewTransformer<>(view)).subscribe(new ServerListConsumer<>(presenter), new ErrorConsumer<>(presenter));
		Intrinsics.checkNotNullExpressionValue(disposable, "serverRepository\n       \u2026wError(it)\n            })");
		Extensions.addTo(disposable, presenter.getCompositeDisposable());
	}

	@Override
	public void showLoading(boolean isLoading) {
		for (ServerTabFragment tab : this.tabFragments) {
			tab.showLoading(isLoading);
		}

	}

	@Override
	public void showServers(List<Server> servers) {
		for (ServerTabFragment tab : this.tabFragments) {
			tab.showServers(servers);
		}

	}

	@Override
	public void showError(Throwable throwable) {
		Intrinsics.checkNotNullParameter(throwable, "throwable");
		Context context = this.getContext();
		if (context != null) {
			Intrinsics.checkNotNullExpressionValue(context, "it");
			FragmentManager fragmentManager = this.getChildFragmentManager();
			Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
			final class RetryAction extends Lambda<Unit> implements Function0<Unit> {

				@Override
				public Unit invoke() {
					AppUtils.postEvent(ServerListFragment.this, UiAction.REMOVE_SERVER_LIST_FRAGMENT);
					return Unit.INSTANCE;
				}

				RetryAction(Throwable error) {
					super(0);
				}
			}

			RetryAction retryAction = new RetryAction(throwable);
			String message = throwable.getLocalizedMessage();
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
			dialog.show(fragmentManager, "showMessage");
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (this.viewCache != null) {
			this.viewCache.clear();
		}

	}

	@Override
	public void onViewDestroyed() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}
	}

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
			super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		}
	}
}
