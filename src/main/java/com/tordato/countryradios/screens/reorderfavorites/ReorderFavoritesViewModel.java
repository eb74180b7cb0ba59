/*
 * Backs the favourites reorder screen. fetchFavorites reads the stored favourites through the
 * UserDataSorter repository and posts them to items. reorderItems writes a new order: it rebuilds
 * each entry with a position counted from the end of the new list, then runs the save task inside
 * one SQLite transaction on the DAO session's database. After that it sends a user-selected update
 * event. items and command are the same objects as itemsState and commandState, and saveState is a
 * third name for commandState.
 */
package com.tordato.countryradios.screens.reorderfavorites;

import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.repositories.UserDataSorter;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity;
import com.garlano.mytuner.dataprovider.helpers.EventsHelper;
import com.tordato.countryradios.base.viewmodel.Failure;
import com.tordato.countryradios.base.viewmodel.LoadingState;
import com.tordato.countryradios.base.viewmodel.Success;
import com.tordato.countryradios.screens.player.DependencyProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.t;
import kotlin.s;

import kotlinx.coroutines.b2;
import kotlinx.coroutines.s1;

public final class ReorderFavoritesViewModel extends ViewModel
{

	public b2 job;
	public final s repositoryLazy;
	public final MutableLiveData<Object> itemsState;
	public final MutableLiveData<Object> commandState;
	public final MutableLiveData<Object> items;
	public final MutableLiveData<Object> command;
	// The background save posts its SaveSuccess or SaveError here: the command live data.
	public final MutableLiveData<Object> saveState;

	public ReorderFavoritesViewModel()
	{
		DependencyProvider provider = new DependencyProvider(16);
		this.repositoryLazy = new s(provider);
		this.itemsState = new MutableLiveData<>();
		this.commandState = new MutableLiveData<>();
		this.items = this.itemsState;
		this.command = this.commandState;
		this.saveState = this.commandState;
	}

	/**
	 * Posts the favourites in their stored order to items: Success with the list, or Failure
	 * when reading them throws.
	 */
	public final void fetchFavorites()
	{
		// Both posts come from the calling thread. LiveData's postValue may merge them, so an
		// observer can see only the final Success or Failure.
		this.itemsState.postValue(LoadingState.INSTANCE);
		try
		{
			this.itemsState.postValue(new Success(((UserDataSorter) this.repositoryLazy.getValue()).getTypeOneItems()));
		}
		catch (Exception e)
		{
			this.itemsState.postValue(new Failure(e));
		}
	}

	public final void saveFavoritesOrder(List oldItems, List newItems)
	{
		reorderItems(this, oldItems, newItems);
	}

	public static final void reorderItems(ReorderFavoritesViewModel viewModel, List oldItems, List newItems)
	{
		// lastIndex is size minus one, so for three items the positions become 2, 1, 0. An empty
		// list produces no entries, but the save task and the event still run.
		int lastIndex = newItems.size() - 1;
		Iterable entries = (Iterable) newItems;
		ArrayList reordered = new ArrayList<>(t.H(entries, 10));
		int index = 0;
		for (Object entry : entries)
		{
			int nextIndex = index + 1;
			if (index < 0)
			{
				org.chromium.support_lib_boundary.util.a.E();
				throw null;
			}
			// Each entry must be a UserSelectedEntity, or the cast throws before anything is
			// written. The selectable, timestamp and user type are copied unchanged; only the
			// position is new.
			UserSelectedEntity item = (UserSelectedEntity) entry;
			UserSelectable selectable = item.getSelectable();
			long timestamp = item.getTimestamp();
			UserSelectedEntity.UserType userType = item.getUserType();
			// Positions are assigned in reverse list order: the first entry gets the highest one
			reordered.add(new UserSelectedEntity(selectable, timestamp, lastIndex - index, userType));
			index = nextIndex;
		}

		((UserDataSorter) viewModel.repositoryLazy.getValue()).getClass();
		ObfuscatedApplicationBase app = UserDataSorter.getApp();
		DaoSession daoSession = UserDataSorter.getDaoSession();
		androidx.car.app.utils.c saveTask = new androidx.car.app.utils.c(daoSession, oldItems, reordered, 14);
		io.bidmachine.iab.mraid.m0 database = daoSession.database;
		SQLiteDatabase sqliteDatabase = (SQLiteDatabase) database.b;
		// If run throws, setTransactionSuccessful is never reached, so the transaction is not
		// marked successful. The finally call on database runs either way.
		sqliteDatabase.beginTransaction();
		try
		{
			saveTask.run();
			sqliteDatabase.setTransactionSuccessful();
		}
		finally
		{
			database.h();
		}

		// The event is sent only when the transaction block finishes without an exception.
		EventsHelper.sendEvent(app, "com.garlano.mytuner.events.USER_SELECTED_UPDATE");
	}

	@Override
	public final void onCleared()
	{
		super.onCleared();
		s1 currentJob = this.job;
		if (currentJob != null)
		{
			currentJob.d(null);
		}

		// The job is nulled after the cancel, so the view model holds no finished or cancelled
		// coroutine.
		this.job = null;
	}

}
