package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovik.sinif5.aktivite.Awards;
import com.lorvovik.sinif5.aktivite.ChatActivity;
import com.lorvovik.sinif5.aktivite.EarnJoker;
import com.lorvovik.sinif5.aktivite.ReklamKaldir;
import com.lorvovik.sinif5.models.Chat;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single object that plays many callback roles. Each method casts target to the type its role
 * expects, so calling a method whose type doesn't match what target holds throws
 * ClassCastException. kind records which constructor setup ran and, in onResult(String), which
 * handler runs.
 */
public final class DispatchHolder implements StringCallback, DataChangeListener, ValueProvider, ResultListener, LaunchResultCallback, DataNodeFilter, BillingSetupListener, OutcomeListener, EventForwarding, TrackSelectionBuilder, CancelListener, SettingsHandler, BindingTarget, EngineRejectListener {

	/**
	 * Fixed at construction and read again only by onResult(String): there, 4 selects the awards
	 * handler and every other value selects the EarnJoker handler.
	 */
	public final int kind;
	/**
	 * Role-specific collaborator whose runtime type depends on kind or on the constructor used: a
	 * TrackerGroup for kind 2, a main-looper Handler for 7, a processor map for 13, and a
	 * LinkedHashMap of StartToken entries for 16. It is not final because setProducts replaces it.
	 */
	public Object target;
	public static volatile DispatchHolder instance;
	/**
	 * Shared instance that applyOperation passes as the ChildSource when it updates a single
	 * server-cache child.
	 */
	public static final SharedFactory sharedFactory = new SharedFactory(19);
	/**
	 * Becomes the second member of the kind-2 TrackerGroup, after the default trackers.
	 */
	public static final NoOpTracker nullTracker = new NoOpTracker(0);

	/**
	 * Builds the default target for a kind. Kinds 2, 7, 13 and 16 get specific objects, kind 14
	 * leaves target null, and every other kind gets an empty CopyOnWriteArrayList.
	 */
	public DispatchHolder(int kind) {
		this.kind = kind;
		switch (kind) {
			case 2: {
				int setupLevel = TrackerSetup.level;
				Tracker[] trackers = {DefaultTrackers.DEFAULT, nullTracker};
				TrackerGroup group = new TrackerGroup(7, trackers);
				this.target = group;
				return;
			}
			case 7: {
				// Main-looper handler that posts asynchronous messages
				Looper mainLooper = Looper.getMainLooper();
				Handler handler;
				// From API 28 the helper creates an asynchronous handler directly, so reflection
				// is needed only on older releases.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					handler = HandlerApi28.createAsync(mainLooper);
				} else {
					// On older releases the Handler(Looper, Callback, boolean) constructor is
					// reached by reflection, with Boolean.TRUE requesting asynchronous messages
					// and a null callback.
					try {
						handler = (Handler) Handler.class
								.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
								.newInstance(mainLooper, null, Boolean.TRUE);
					} catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
						// If the constructor can't be found or called, a plain synchronous
						// main-looper handler is used rather than failing construction.
						Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
						handler = new Handler(mainLooper);
					} catch (InvocationTargetException e) {
						// A failure thrown inside the constructor itself is unwrapped:
						// RuntimeException and Error causes are rethrown directly, and any other
						// cause goes through ThrowHelper.
						Throwable cause = e.getCause();
						if (cause instanceof RuntimeException) {
							throw (RuntimeException) cause;
						}
						if (cause instanceof Error) {
							throw (Error) cause;
						}
						ThrowHelper.rethrow(cause);
						throw null;
					}
				}
				this.target = handler;
				return;
			}
			case 13: {
				// Keyed by processor class name, so pickPrimaryCallback and findPriorityDelivery
				// can look up each of the two processors by its class.
				HashMap processors = new HashMap<>();
				this.target = processors;
				String activeName = ActiveTimeProcessor.class.getName();
				com.onesignal.d activeTime = new ActiveTimeProcessor();
				activeTime.a = 60L;
				activeTime.b = "GT_UNSENT_ACTIVE_TIME";
				processors.put(activeName, activeTime);
				String attributedName = AttributedActiveTimeProcessor.class.getName();
				com.onesignal.d attributedTime = new AttributedActiveTimeProcessor();
				attributedTime.a = 1L;
				attributedTime.b = "OS_UNSENT_ATTRIBUTED_ACTIVE_TIME";
				processors.put(attributedName, attributedTime);
				return;
			}
			// Kind 14 leaves target null.
			case 14:
				return;
			case 16:
				// Insertion-ordered map shared by getOrCreateEntry, removeEntry and
				// removeEntriesFor.
				this.target = new LinkedHashMap<>();
				return;
			default:
				this.target = new CopyOnWriteArrayList<>();
				return;
		}
	}

	/**
	 * Collects the ad's images as AdImageHolder objects. Each remote call sits in its own try
	 * block, so a RemoteException is logged and only that step is lost; a failing image list
	 * leaves target as a partial or empty list rather than throwing.
	 */
	public DispatchHolder(RemoteNativeAd nativeAd) {
		this.kind = 23;
		this.target = new ArrayList<>();
		try {
			nativeAd.getHeadline();
		} catch (RemoteException e) {
			AdsLogger.error("", e);
		}
		try {
			ArrayList images = nativeAd.getImages();
			int size = images.size();
			int i = 0;
			// Items that aren't IBinders are skipped. A binder from the same process yields its
			// local RemoteAdImage directly, and any other binder is wrapped in a proxy that makes
			// calls over the binder.
			while (i < size) {
				Object item = images.get(i);
				i++;
				RemoteAdImage image;
				if (item instanceof IBinder) {
					IBinder binder = (IBinder) item;
					IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
					if (localInterface instanceof RemoteAdImage) {
						image = (RemoteAdImage) localInterface;
					} else {
						image = new RemoteAdImageProxy(binder);
					}
				} else {
					image = null;
				}
				if (image != null) {
					((ArrayList) this.target).add(new AdImageHolder(image));
				}
			}
		} catch (RemoteException e) {
			AdsLogger.error("", e);
		}
	}

	/**
	 * Calls each image getter in its own try block, so one failed remote call is logged and the
	 * later getters still run.
	 */
	public DispatchHolder(RemoteAdImage image) {
		this.kind = 25;
		this.target = image;
		try {
			RemoteObject wrapped = image.getDrawable();
			if (wrapped != null) {
				Drawable drawable = (Drawable) RemoteObjects.unwrap(wrapped);
			}
		} catch (RemoteException e) {
			AdsLogger.error("", e);
		}
		try {
			((RemoteAdImage) this.target).getUri();
		} catch (RemoteException e) {
			AdsLogger.error("", e);
		}
		try {
			((RemoteAdImage) this.target).getScale();
		} catch (RemoteException e) {
			AdsLogger.error("", e);
		}
		try {
			((RemoteAdImage) this.target).getWidth();
		} catch (RemoteException e) {
			AdsLogger.error("", e);
		}
		try {
			((RemoteAdImage) this.target).getHeight();
		} catch (RemoteException e) {
			AdsLogger.error("", e);
		}
		Flag flag = FeatureFlags.NATIVE_IMAGE_EXTRAS;
		// Extras are read only when the NATIVE_IMAGE_EXTRAS flag is on. Unlike the other getters,
		// a RemoteException here is not logged.
		if ((Boolean) SettingsHolder.instance.flags.get(flag)) {
			try {
				((RemoteAdImage) this.target).getExtras();
			} catch (RemoteException e) {
			}
		}
	}

	/**
	 * Keeps the future as target for onJsEngineRejected. The factory is only null-checked, so a
	 * null factory throws NullPointerException here.
	 */
	public DispatchHolder(EngineFactory factory, EngineFuture future) {
		this.kind = 24;
		this.target = future;
		Objects.requireNonNull(factory);
	}

	public DispatchHolder(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Rebuilds the chat list from a fresh snapshot. While the activity is alive, each child
	 * becomes a Chat. Once it is finishing, this holder's value registration on chatQuery is torn
	 * down instead. At the end, the adapter is created on the first load or notified on later
	 * loads, and the progress bar is hidden.
	 */
	@Override
	public void onChatsLoaded(ValuePair snapshot) {
		((ChatActivity) this.target).messages.clear();
		// snapshot.first supplies the children, and snapshot.second is the reference they sit
		// under, used to rebuild each child's key.
		for (NamedChild child : (Iterable<NamedChild>) (IndexedSnapshot) snapshot.first) {
			DbRef ref = ((DbRef) snapshot.second).child(child.name.key);
			IndexedSnapshot childSnapshot = IndexedSnapshot.from(child.node);
			if (!((ChatActivity) this.target).isFinishing()) {
				Chat chat = (Chat) ValueConverter.convert(childSnapshot.node.getValue(), Chat.class);
				// Only chats with both a sender and a receiver are shown. The database key is
				// copied into the chat so later actions can address that record.
				if (chat != null && chat.getReceiver() != null && chat.getSender() != null) {
					chat.setKey(ref.getKey());
					((ChatActivity) this.target).messages.add(chat);
					continue;
				}
				// A chat missing either party is deleted under Chats/Team/<key>. A child that
				// converts to null is neither shown nor deleted.
				if (chat != null && (chat.getReceiver() == null || chat.getSender() == null) && ref.getKey() != null) {
					DbInstance.getInstance().getReference("Chats").child("Team").child(ref.getKey()).setValue(null);
				}
				continue;
			}
			// A finishing activity stops listening: a registration equal to the one this holder
			// made is rebuilt from chatQuery's repo, path and params, so the tracker can find the
			// stored entries for it.
			TreeRef query = ((ChatActivity) this.target).chatQuery;
			DbRepo repo = (DbRepo) query.repo;
			NodePath path = (NodePath) query.path;
			QueryOptions options = (QueryOptions) query.params;
			QueryDescriptor descriptor = new QueryDescriptor(path, options);
			ValueRegistration registration = new ValueRegistration(repo, this, descriptor);
			RegistrationTracker tracker = RegistrationTracker.INSTANCE;
			// Under the tracker's lock: when the query loads all data, the list is walked from the
			// end, so the latest registration for each distinct descriptor is detached. Otherwise
			// only the first one listed is detached.
			synchronized (tracker.registrations) {
				List list = (List) tracker.registrations.get(registration);
				if (list != null && !list.isEmpty()) {
					if (registration.descriptor.loadsAllData()) {
						HashSet seen = new HashSet<>();
						for (int i = list.size() - 1; i >= 0; i--) {
							ValueRegistration other = (ValueRegistration) list.get(i);
							if (!seen.contains(other.descriptor)) {
								seen.add(other.descriptor);
								other.detach();
							}
						}
					} else {
						((ValueRegistration) list.get(0)).detach();
					}
				}
			}
			((DbRepo) query.repo).schedule(new DeferredAction(10, query, registration, false));
		}
		ChatActivity chatActivity = (ChatActivity) this.target;
		RecyclerAdapter adapter = chatActivity.messageAdapter;
		// The first load creates a ChatAdapter over the activity's own messages list, not a copy,
		// so later loads only need notifyChanged after the list is refilled.
		if (adapter == null) {
			ArrayList messages = chatActivity.messages;
			String userName = chatActivity.userName;
			ChatAdapter chatAdapter = new ChatAdapter();
			chatAdapter.items = messages;
			chatAdapter.context = chatActivity;
			chatAdapter.userName = userName;
			chatActivity.messageAdapter = chatAdapter;
			ChatActivity current = (ChatActivity) this.target;
			((RecyclerView) current.binding.recyclerView).setAdapter(current.messageAdapter);
		} else {
			adapter.observers.notifyChanged();
		}
		((ProgressBar) ((ChatActivity) this.target).binding.progressBar).setVisibility(View.GONE);
	}

	/**
	 * When loaded is true, the error arguments are ignored and success is reported. Otherwise a
	 * LoadError is built from the code, description and URL.
	 */
	@Override
	public void onWebViewError(String description, int errorCode, String failingUrl, boolean loaded) {
		LoadCallback callback = (LoadCallback) this.target;
		if (loaded) {
			callback.onLoaded();
			return;
		}
		// The capacity is only a sizing hint. The literal text around the code and description is
		// 58 characters, and the URL label is 15. For example, code -2 (2 chars), description
		// "net" (3) and URL "x.png" (5) give 2+58+3+15+5 = 83. A null string counts as "null" (4
		// chars).
		int capacity = String.valueOf(errorCode).length() + 58 + String.valueOf(description).length() + 15
				+ String.valueOf(failingUrl).length();
		String message = StringHelper.appendAll(new StringBuilder(capacity)
				.append("Image Web View failed to load. Error code: ").append(errorCode)
				.append(", Description: ").append(description), ", Failing URL: ", failingUrl);
		callback.onFailed(new LoadError(1, message));
	}

	@Override
	public void forwardEvent(ForwardedEvent event) {
		((EventForwarder) this.target).forwardEvent(event);
	}

	@Override
	public Object get() {
		String packageName = ((Context) ((ContextProvider) this.target).get()).getPackageName();
		if (packageName != null) {
			return packageName;
		}
		ProvisionErrors.fail("Cannot return null from a non-@Nullable @Provides method");
		return null;
	}

	/**
	 * Reports child-level differences between the old and new snapshots, then returns newSnapshot
	 * unchanged. With a null collector, no diff is computed at all.
	 */
	@Override
	public IndexedSnapshot updateChildren(IndexedSnapshot oldSnapshot, IndexedSnapshot newSnapshot, ChangeCollector collector) {
		NodeIndex index = (NodeIndex) this.target;
		boolean sameIndex = newSnapshot.index == index;
		DataNode newNode = newSnapshot.node;
		// newSnapshot must carry this filter's own index; the comparison is by identity.
		AssertUtil.check("Can't use IndexedNode that doesn't have filter's index", sameIndex);
		if (collector != null) {
			DataNode oldNode = oldSnapshot.node;
			// Children of the old node that are missing from the new node are tracked with code 1
			// and no previous value.
			for (NamedChild child : (Iterable<NamedChild>) oldNode) {
				if (!newNode.hasChild(child.name)) {
					ChildName name = child.name;
					IndexedSnapshot removed = IndexedSnapshot.from(child.node);
					collector.track(new ChildChange(1, removed, name, null));
				}
			}
			// A leaf new node has no children, so only removals apply. Example: old {a:1,b:2} and
			// new {b:3,c:4} give a removed, b changed with previous 2, and c added.
			if (!newNode.isLeafNode()) {
				for (NamedChild child : (Iterable<NamedChild>) newNode) {
					ChildName name = child.name;
					DataNode node = child.node;
					if (oldNode.hasChild(name)) {
						DataNode oldChild = oldNode.getImmediateChild(name);
						if (!oldChild.equals(node)) {
							IndexedSnapshot changed = IndexedSnapshot.from(node);
							IndexedSnapshot previous = IndexedSnapshot.from(oldChild);
							collector.track(new ChildChange(4, changed, name, previous));
						}
						continue;
					}
					IndexedSnapshot added = IndexedSnapshot.from(node);
					collector.track(new ChildChange(2, added, name, null));
				}
			}
		}
		return newSnapshot;
	}

	@Override
	public NodeIndex getIndex() {
		return (NodeIndex) this.target;
	}

	/**
	 * Builds one TrackInfo per track in group, each with the same params and its own support
	 * value. support must have at least group.length entries, or indexing it throws.
	 */
	@Override
	public ImmutableTrackList buildArray(int rendererIndex, TrackBundle group, int[] support) {
		TrackListIterator emptyIterator = TrackLists.EMPTY_ITERATOR;
		CapacityChecks.checkNonNegative(4, "initialCapacity");
		// Starts at capacity 4 and grows only when the next item doesn't fit. With six tracks, the
		// fifth add grows the array to the size expandedCapacity returns.
		Object[] items = new Object[4];
		int size = 0;
		for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
			TrackParams params = (TrackParams) this.target;
			TrackInfo info = new TrackInfo(rendererIndex, group, trackIndex, params, support[trackIndex]);
			int length = items.length;
			int newSize = size + 1;
			int capacity = CapacityMath.expandedCapacity(length, newSize);
			if (capacity > length) {
				items = Arrays.copyOf(items, capacity);
			}
			items[size] = info;
			size = newSize;
		}
		// Only the first size slots are used, so unused capacity never reaches the result.
		return TrackLists.fromArray(items, size);
	}

	/**
	 * Response code 0 counts as success: products are queried, and then productCode is set to
	 * "noadscode", so anything queryProducts reads synchronously still sees the previous code. Any
	 * other code shows a toast with the debug message.
	 */
	@Override
	public void onResult(BillingOutcome outcome) {
		int code = outcome.responseCode;
		ReklamKaldir reklamKaldir = (ReklamKaldir) this.target;
		if (code == 0) {
			String previousCode = ReklamKaldir.productCode;
			reklamKaldir.queryProducts();
			ReklamKaldir.productCode = "noadscode";
			return;
		}
		Toast.makeText(reklamKaldir.getApplicationContext(), "Error " + outcome.debugMessage, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Recomputes the event cache after a server change at path, merging in pending local writes.
	 * Events go to collector through the filter held in target.
	 */
	public ViewState applyChange(ViewState viewCache, NodePath path, PendingWrites writes, ChildSource source, ChangeCollector collector) {
		DataNodeFilter filter = (DataNodeFilter) this.target;
		CachedNode eventCache = (CachedNode) viewCache.eventCache;
		IndexedSnapshot eventSnap = (IndexedSnapshot) eventCache.indexedNode;
		CachedNode serverCache = (CachedNode) viewCache.serverCache;
		IndexedSnapshot serverSnap = (IndexedSnapshot) serverCache.indexedNode;
		// A pending local write that shadows path hides the server change from events, so the view
		// is returned untouched.
		if (writes.shadowingWrite(path) != null) {
			return viewCache;
		}
		boolean empty = path.isEmpty();
		boolean complete = false;
		if (empty) {
			// A root-level change needs complete server data.
			AssertUtil.check("If change path is empty, we must have complete server data", serverCache.fullyInitialized);
			DataNode node;
			// Filtered server data goes through calcCompleteEventCache, with a non-parent server
			// node replaced by the empty node. Otherwise, the write tree recomputes the event
			// cache at writes.path from the full server snap, with an empty list and false.
			if (serverCache.filtered) {
				DataNode serverNode = viewCache.getCompleteServerSnap();
				node = writes.calcCompleteEventCache(!(serverNode instanceof ParentDataNode) ? EmptyDataNode.INSTANCE : serverNode);
			} else {
				DataNode serverNode = viewCache.getCompleteServerSnap();
				List list = Collections.EMPTY_LIST;
				node = ((TreeRef) writes.writeTree).calcEventCache((NodePath) writes.path, serverNode, list, false);
			}
			NodeIndex index = filter.getIndex();
			IndexedSnapshot snapshot = new IndexedSnapshot(node, index);
			eventSnap = filter.updateChildren((IndexedSnapshot) eventCache.indexedNode, snapshot, collector);
		} else {
			ChildName front = path.getFront();
			// A priority change must be the whole path. When the writes produce a priority, it is
			// set on the event snap.
			if (front.equals(ChildName.PRIORITY)) {
				AssertUtil.check("Can't have a priority with additional path components", path.size() == 1);
				DataNode priority = writes.calcEventCacheAfterServerOverwrite(path, eventSnap.node, serverSnap.node);
				if (priority != null) {
					eventSnap = filter.withoutChild(eventSnap, priority);
				}
			} else {
				NodePath rest = path.popFront();
				DataNode child;
				// If the event cache already holds this child, the server overwrite is layered
				// under rest. Otherwise a complete child is built from writes and the server
				// cache, and if none can be built, the event snap stays as is.
				if (eventCache.isCompleteForChild(front)) {
					DataNode serverNode = serverSnap.node;
					DataNode updated = writes.calcEventCacheAfterServerOverwrite(path, eventSnap.node, serverNode);
					DataNode eventNode = eventSnap.node;
					child = updated != null ? eventNode.getImmediateChild(front).updateChild(rest, updated) : eventNode.getImmediateChild(front);
				} else {
					child = writes.calcCompleteChild(front, serverCache);
				}
				if (child != null) {
					eventSnap = filter.applyChildChange((IndexedSnapshot) eventCache.indexedNode, front, child, rest, source, collector);
				}
			}
		}
		// The event snap counts as complete if it already was or the change covered the root. The
		// filter's isDeferred value is passed as the filtered flag.
		return viewCache.updateEventSnap(eventSnap, eventCache.fullyInitialized || path.isEmpty() ? true : complete, filter.isDeferred());
	}

	/**
	 * Sets the given priority on the snapshot's node, keeping its index and indexed state. An
	 * empty node takes no priority, so it is returned as is.
	 */
	@Override
	public IndexedSnapshot withoutChild(IndexedSnapshot snapshot, DataNode priority) {
		if (snapshot.node.isEmpty()) {
			return snapshot;
		}
		return new IndexedSnapshot(snapshot.node.updatePriority(priority), snapshot.index, snapshot.indexed);
	}

	/**
	 * Completes the pending callback with true; the Void result carries nothing.
	 */
	@Override
	public void onSuccess(Object obj) {
		Void result = (Void) obj;
		((PendingCallback) this.target).callback.setResult(true);
	}

	@Override
	public DispatchHolder self() {
		return this;
	}

	/**
	 * This filter never defers, so caches built through it are marked unfiltered.
	 */
	@Override
	public boolean isDeferred() {
		return false;
	}

	/**
	 * Applies a server merge by splitting it into one merge per child and running each through
	 * applyOperation, so the event cache is recomputed after every child. The merge is ignored
	 * while the server cache is empty and not fully initialized.
	 */
	public ViewState applyMerge(ViewState viewCache, NodePath path, MergeWrite merge, PendingWrites writes, DataNode completeCache, boolean filterServerNode, ChangeCollector collector) {
		ViewState result = viewCache;
		MergeWrite actualMerge = merge;
		CachedNode serverCache = (CachedNode) viewCache.serverCache;
		if (((IndexedSnapshot) serverCache.indexedNode).node.isEmpty() && !serverCache.fullyInitialized) {
			return viewCache;
		}
		// The merge must not set a value at its own root; only child merges are allowed.
		AssertUtil.check("Can't have a merge that is an overwrite", (DataNode) merge.tree.value == null);
		if (!path.isEmpty()) {
			// A merge at a non-root path is re-rooted under path, so its top-level children are
			// keyed by the path's first segment.
			actualMerge = MergeWrite.EMPTY.addWrites(path, merge);
		}
		DataNode serverNode = ((IndexedSnapshot) serverCache.indexedNode).node;
		HashMap childMerges = new HashMap<>();
		for (Map.Entry entry : (Iterable<Map.Entry>) actualMerge.tree.children) {
			childMerges.put((ChildName) entry.getKey(), new MergeWrite((WriteTreeNode) entry.getValue()));
		}
		// First pass: merges into children the server node already holds are applied to their
		// current value.
		Iterator iterator = childMerges.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			ChildName key = (ChildName) entry.getKey();
			if (serverNode.hasChild(key)) {
				DataNode oldChild = serverNode.getImmediateChild(key);
				DataNode newChild = ((MergeWrite) entry.getValue()).apply(oldChild);
				result = applyOperation(result, new NodePath(key), newChild, writes, completeCache, filterServerNode, collector);
			}
		}
		// Second pass: new children. A child that isn't complete in the server cache and gets only
		// a deep merge, with no value at its root, is skipped because the rest of that child isn't
		// known.
		for (Map.Entry entry : (Set<Map.Entry>) childMerges.entrySet()) {
			ChildName key = (ChildName) entry.getKey();
			MergeWrite childMerge = (MergeWrite) entry.getValue();
			boolean unknownDeepMerge = !serverCache.isCompleteForChild(key) && (DataNode) childMerge.tree.value == null;
			if (!serverNode.hasChild(key) && !unknownDeepMerge) {
				DataNode oldChild = serverNode.getImmediateChild(key);
				DataNode newChild = ((MergeWrite) entry.getValue()).apply(oldChild);
				result = applyOperation(result, new NodePath(key), newChild, writes, completeCache, filterServerNode, collector);
			}
		}
		return result;
	}

	/**
	 * Matches the result to the oldest pending launch record. That record is consumed even when
	 * its fragment can no longer be found, in which case the result is dropped with a warning.
	 */
	@Override
	public void onActivityResult(Object obj) {
		ResultData result = (ResultData) obj;
		FragmentHost host = (FragmentHost) this.target;
		LaunchedFragment launched = (LaunchedFragment) host.launchedFragments.pollFirst();
		if (launched == null) {
			Log.w("FragmentManager", "No Activities were started for result for " + this);
			return;
		}
		String who = launched.who;
		int requestCode = launched.requestCode;
		FragmentRecord fragment = host.fragmentStore.findByWho(who);
		if (fragment == null) {
			Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
			return;
		}
		fragment.onActivityResult(requestCode, result.resultCode, result.data);
	}

	/**
	 * Writes node into the server cache at path, then recomputes the event cache through
	 * applyChange. Server-side updates here pass a null collector, so they raise no events
	 * themselves.
	 */
	public ViewState applyOperation(ViewState viewCache, NodePath path, DataNode node, PendingWrites writes, DataNode completeCache, boolean filterServerNode, ChangeCollector collector) {
		CachedNode serverCache = (CachedNode) viewCache.serverCache;
		IndexedSnapshot serverSnap = (IndexedSnapshot) serverCache.indexedNode;
		DataNodeFilter filter = (DataNodeFilter) this.target;
		DataNodeFilter activeFilter = !filterServerNode ? filter.self() : filter;
		boolean empty = path.isEmpty();
		boolean complete = true;
		IndexedSnapshot updated;
		// A root write replaces the whole server snapshot through the filter's updateChildren.
		if (empty) {
			NodeIndex index = activeFilter.getIndex();
			updated = activeFilter.updateChildren(serverSnap, new IndexedSnapshot(node, index), null);
		} else if (activeFilter.isDeferred() && !serverCache.filtered) {
			AssertUtil.check("An empty path should have been caught in the other branch", !path.isEmpty());
			ChildName front = path.getFront();
			NodePath rest = path.popFront();
			updated = activeFilter.updateChildren(serverSnap, serverSnap.updateChild(front, serverSnap.node.getImmediateChild(front).updateChild(rest, node)), null);
		} else {
			ChildName front = path.getFront();
			// A change more than one level deep into a part of the server cache that isn't
			// complete is dropped. Example: /a/b with a not fully known returns the view
			// unchanged, while /a alone proceeds.
			if (!serverCache.isCompleteForPath(path) && path.size() > 1) {
				return viewCache;
			}
			NodePath rest = path.popFront();
			DataNode child = serverSnap.node.getImmediateChild(front).updateChild(rest, node);
			boolean isPriority = front.equals(ChildName.PRIORITY);
			IndexedSnapshot current = (IndexedSnapshot) serverCache.indexedNode;
			updated = isPriority ? activeFilter.withoutChild(current, child) : activeFilter.applyChildChange(current, front, child, rest, sharedFactory, null);
		}
		// The new server cache stays uninitialized only when the old one was and the change was
		// below the root; a root overwrite makes it complete.
		boolean initialized = !serverCache.fullyInitialized && !path.isEmpty() ? false : complete;
		boolean deferred = activeFilter.isDeferred();
		ViewState updatedCache = new ViewState((CachedNode) viewCache.eventCache, 16, new CachedNode(updated, initialized, deferred));
		// The event cache is then rebuilt against the new server cache, with missing children
		// resolved from the pending writes and completeCache.
		return applyChange(updatedCache, path, writes, new PendingWriteChildSource(writes, updatedCache, completeCache, 25), collector);
	}

	@Override
	public void hideProgress() {
		((ProgressBar) ((ChatActivity) this.target).binding.progressBar).setVisibility(View.GONE);
	}

	/**
	 * Null settings are logged, and the task completes without sending anything. Otherwise, after
	 * ensureReady, cached reports are sent with the current report settings, and reportsSent is
	 * completed so anything waiting on it can proceed.
	 */
	@Override
	public AsyncResult onAppSettings(Object obj) {
		AppSettings settings = (AppSettings) obj;
		ValuePair pair = (ValuePair) this.target;
		if (settings == null) {
			Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
			return AsyncResults.completed(null);
		}
		CrashReporter reporter = (CrashReporter) pair.second;
		CrashReporter.ensureReady(reporter);
		reporter.reportManager.sendReports(null, (ReportSettings) reporter.settingsSource.current);
		reporter.reportsSent.complete(null);
		return AsyncResults.completed(null);
	}

	/**
	 * Applies a write of node at path directly to the event cache and reports events through
	 * collector. The view changes only when the affected child's value differs.
	 */
	public ViewState applyRemove(ViewState viewCache, NodePath path, DataNode node, PendingWrites writes, DataNode completeCache, ChangeCollector collector) {
		ViewState result = viewCache;
		DataNode newChild = node;
		DataNodeFilter filter = (DataNodeFilter) this.target;
		CachedNode eventCache = (CachedNode) viewCache.eventCache;
		boolean initialized = eventCache.fullyInitialized;
		IndexedSnapshot eventSnap = (IndexedSnapshot) eventCache.indexedNode;
		PendingWriteChildSource source = new PendingWriteChildSource(writes, viewCache, completeCache, 25);
		// A root write replaces the whole event snap and marks it complete.
		if (path.isEmpty()) {
			NodeIndex index = filter.getIndex();
			return viewCache.updateEventSnap(filter.updateChildren(eventSnap, new IndexedSnapshot(node, index), collector), true, filter.isDeferred());
		}
		ChildName front = path.getFront();
		ChildName priority = ChildName.PRIORITY;
		boolean isPriority = front.equals(priority);
		IndexedSnapshot current = (IndexedSnapshot) eventCache.indexedNode;
		if (isPriority) {
			return viewCache.updateEventSnap(filter.withoutChild(current, node), initialized, eventCache.filtered);
		}
		NodePath rest = path.popFront();
		DataNode oldChild = current.node.getImmediateChild(front);
		// For a deeper path, the write is applied to the current child: the cached child if the
		// event cache holds it, otherwise one rebuilt from the writes. If no child is available,
		// the empty node is used.
		if (!rest.isEmpty()) {
			if (eventCache.isCompleteForChild(front)) {
				newChild = eventSnap.node.getImmediateChild(front);
			} else {
				// When completeCache is given, it is wrapped as a complete, unfiltered cache with
				// the default index and used in place of the server cache.
				newChild = writes.calcCompleteChild(front, completeCache != null
						? new CachedNode(new IndexedSnapshot(completeCache, DefaultNodeIndex.INSTANCE), true, false)
						: (CachedNode) viewCache.serverCache);
			}
			if (newChild != null) {
				// A priority write under an empty parent is skipped, since an empty node keeps no
				// priority. Example: /a/b/.priority with a/b empty leaves the child as it was.
				if (!rest.getBack().equals(priority) || !newChild.getChild(rest.getParent()).isEmpty()) {
					newChild = newChild.updateChild(rest, node);
				}
			} else {
				newChild = EmptyDataNode.INSTANCE;
			}
		}
		// An unchanged child returns the original view without calling the filter, so no events
		// are raised.
		return !oldChild.equals(newChild)
				? viewCache.updateEventSnap(filter.applyChildChange((IndexedSnapshot) eventCache.indexedNode, front, newChild, rest, source, collector), initialized, filter.isDeferred())
				: result;
	}

	/**
	 * Returns the same StartToken for a key until it is removed, creating and storing one on the
	 * first call.
	 */
	public StartToken getOrCreateEntry(WorkKey key) {
		LinkedHashMap entries = (LinkedHashMap) this.target;
		Object entry = entries.get(key);
		if (entry == null) {
			entry = new StartToken(key);
			entries.put(key, entry);
		}
		return (StartToken) entry;
	}

	/**
	 * Builds an audio renderer and a video renderer that share the caller's handler. Both builders
	 * are single-use: their built flags are checked and set, so a reused builder fails its state
	 * check.
	 */
	public Renderer[] createRenderers(Handler handler, RendererListener videoListener, RendererListener audioListener) {
		RendererHost host = (RendererHost) this.target;
		CodecSelector selector = CodecSelector.DEFAULT;
		Context context = host.context;
		AudioOutputBuilder builder = new AudioOutputBuilder(context);
		StateChecks.checkState(!builder.built);
		builder.built = true;
		// Without a configured processor chain, an empty chain is used.
		if ((ProcessorChain) builder.processorChain == null) {
			SoundProcessor[] processors = new SoundProcessor[0];
			builder.processorChain = new ProcessorChain(processors);
		}
		CapabilitiesTracker tracker = (CapabilitiesTracker) builder.capabilitiesTracker;
		AudioContext audioContext = (AudioContext) builder.audioContext;
		// A capabilities tracker is built here only when none was supplied. If one was supplied,
		// the audio context and sink defaults must not be set, because they only feed a tracker
		// built in this branch.
		if (tracker == null) {
			if (audioContext == null) {
				builder.audioContext = new AudioContext(context);
			}
			if ((SinkDefaults) builder.defaults == null) {
				builder.defaults = SinkDefaults.DEFAULT;
			}
			TrackerConfig config = new TrackerConfig();
			CapabilitiesReceiver noReceiver = null;
			// With a null context, the later appContext check replaces the default capabilities
			// with builder.fallbackCapabilities, and no receiver is created.
			config.context = context != null ? context.getApplicationContext() : null;
			if (context == null) {
				config.capabilities = OutputCapabilities.DEFAULT;
			}
			OutputCapabilities fallback = context != null ? null : (OutputCapabilities) builder.fallbackCapabilities;
			Context appContext = (Context) config.context;
			if (appContext == null) {
				config.capabilities = fallback;
			}
			if ((config.audioContext = (AudioContext) builder.audioContext) == null) {
				config.audioContext = new AudioContext(appContext);
			}
			CapabilitiesTracker newTracker = new CapabilitiesTracker(0);
			Context trackerContext = (Context) (newTracker.context = (Context) config.context);
			AudioContext configAudioContext = (AudioContext) config.audioContext;
			newTracker.audioContext = configAudioContext;
			newTracker.capabilities = (OutputCapabilities) config.capabilities;
			newTracker.receiver = trackerContext != null ? new CapabilitiesReceiver(newTracker) : noReceiver;
			newTracker.factory = SharedFactory.DEFAULT;
			builder.capabilitiesTracker = newTracker;
		} else {
			StateChecks.checkState(audioContext == null);
			StateChecks.checkState((SinkDefaults) builder.defaults == null);
		}
		AudioOutput output = new AudioOutput(builder);
		CodecAdapterFactory adapterFactory = new CodecAdapterFactory(context, false);
		AudioTrackRenderer audioRenderer = new AudioTrackRenderer(context, adapterFactory, handler, audioListener, output);
		VideoTrackRendererBuilder videoBuilder = new VideoTrackRendererBuilder(0);
		videoBuilder.context = context;
		videoBuilder.codecSelector = CodecSelector.DEFAULT;
		videoBuilder.adapterFactory = new CodecAdapterFactory(context, false);
		videoBuilder.codecSelector = selector;
		videoBuilder.handler = handler;
		videoBuilder.listener = videoListener;
		StateChecks.checkState(!videoBuilder.built);
		Handler builderHandler = (Handler) videoBuilder.handler;
		// The handler and listener must both be set or both be null. Here both come from the
		// caller, so passing exactly one of them fails this check.
		StateChecks.checkState(builderHandler == null && (RendererListener) videoBuilder.listener == null
				|| builderHandler != null && (RendererListener) videoBuilder.listener != null);
		videoBuilder.built = true;
		return new Renderer[]{audioRenderer, new VideoTrackRenderer(videoBuilder)};
	}

	/**
	 * Replaces one child and reports an event only when the value at affectedPath differs or the
	 * child switches between empty and non-empty. Example: changing y in {x:1,y:2} with
	 * affectedPath /x leaves the snapshot as it was.
	 */
	@Override
	public IndexedSnapshot applyChildChange(IndexedSnapshot snapshot, ChildName childKey, DataNode newChild, NodePath affectedPath, ChildSource source, ChangeCollector collector) {
		NodeIndex index = (NodeIndex) this.target;
		// The snapshot must carry this filter's index, compared by identity.
		AssertUtil.check("The index must match the filter", snapshot.index == index);
		DataNode node = snapshot.node;
		DataNode oldChild = node.getImmediateChild(childKey);
		if (!oldChild.getChild(affectedPath).equals(newChild.getChild(affectedPath)) || oldChild.isEmpty() != newChild.isEmpty()) {
			if (collector != null) {
				if (newChild.isEmpty()) {
					// Removing a child that doesn't exist is allowed only on a leaf node, which
					// has no children to remove.
					if (node.hasChild(childKey)) {
						IndexedSnapshot removed = IndexedSnapshot.from(oldChild);
						collector.track(new ChildChange(1, removed, childKey, null));
					} else {
						AssertUtil.check("A child remove without an old child only makes sense on a leaf node", node.isLeafNode());
					}
				} else if (oldChild.isEmpty()) {
					IndexedSnapshot added = IndexedSnapshot.from(newChild);
					collector.track(new ChildChange(2, added, childKey, null));
				} else {
					IndexedSnapshot changed = IndexedSnapshot.from(newChild);
					IndexedSnapshot previous = IndexedSnapshot.from(oldChild);
					collector.track(new ChildChange(4, changed, childKey, previous));
				}
			}
			// Clearing a child of a leaf node changes nothing, so the leaf snapshot is kept.
			if (!node.isLeafNode() || !newChild.isEmpty()) {
				return snapshot.updateChild(childKey, newChild);
			}
		}
		return snapshot;
	}

	@Override
	public void bindTo(Object consumer) {
		((CallerInfoConsumer) consumer).accept((CallerInfo) this.target);
	}

	/**
	 * Handles a JSON response body according to kind. A JSONException stops the handler at the
	 * failing key, and earlier steps keep their effect.
	 */
	@Override
	public void onResult(String body) {
		switch (this.kind) {
			case 4: {
				Awards awards = (Awards) this.target;
				try {
					JSONObject jsonObject = new JSONObject(body);
					// Each award is HTML loaded with a null base URL. A missing odul or winner key
					// stops the remaining views from loading.
					awards.firstAwardView.loadDataWithBaseURL(null, jsonObject.getString("odul1"), "text/html", "utf-8", null);
					awards.secondAwardView.loadDataWithBaseURL(null, jsonObject.getString("odul2"), "text/html", "utf-8", null);
					awards.thirdAwardView.loadDataWithBaseURL(null, jsonObject.getString("odul3"), "text/html", "utf-8", null);
					awards.showWinner(jsonObject.getString("1totalpoint"), jsonObject.getString("1avatar"), jsonObject.getString("1username"),
							awards.firstPlaceView);
					awards.showWinner(jsonObject.getString("2totalpoint"), jsonObject.getString("2avatar"), jsonObject.getString("2username"),
							awards.secondPlaceView);
					awards.showWinner(jsonObject.getString("3totalpoint"), jsonObject.getString("3avatar"), jsonObject.getString("3username"),
							awards.thirdPlaceView);
				} catch (JSONException unused) {
				}
				return;
			}
			default: {
				EarnJoker earnJoker = (EarnJoker) this.target;
				try {
					// "msg" equal to 1 grants a joker and clears isFirstRun. Any other number, or
					// malformed JSON, sets isFirstRun. A non-numeric msg throws
					// NumberFormatException to the caller.
					if (Integer.parseInt(new JSONObject(body).getString("msg")) == 1) {
						earnJoker.isFirstRun = false;
						earnJoker.grantJoker();
					} else {
						earnJoker.isFirstRun = true;
					}
				} catch (JSONException unused) {
					earnJoker.isFirstRun = true;
				}
				return;
			}
		}
	}

	@Override
	public void onDisconnected() {
	}

	/**
	 * Encodes value as JSON with the target encoder's settings. An IOException is swallowed, and
	 * whatever text was written by then is returned.
	 */
	public String serialize(Object value) {
		StringWriter writer = new StringWriter();
		try {
			JsonDataEncoder encoder = (JsonDataEncoder) this.target;
			JsonEncoderContext context = new JsonEncoderContext(writer, encoder.objectEncoders, encoder.valueEncoders,
					encoder.fallbackEncoder, encoder.ignoreNullValues);
			context.add(value);
			context.close();
			context.writer.flush();
		} catch (IOException e) {
		}
		return writer.toString();
	}

	/**
	 * The REJECT_JS_ENGINE_AS_FAILURE flag decides whether a rejected engine fails the future with
	 * an IllegalStateException or just cancels it.
	 */
	@Override
	public void onJsEngineRejected() {
		AdsLogger.debug("Rejecting reference for JS Engine.");
		Flag flag = FeatureFlags.REJECT_JS_ENGINE_AS_FAILURE;
		boolean rejectAsFailure = (Boolean) SettingsHolder.instance.flags.get(flag);
		FutureSink future = (EngineFuture) this.target;
		if (rejectAsFailure) {
			future.fail("SdkJavascriptFactory.createNewReference.FailureCallback",
					new IllegalStateException("Unable to create JS engine reference."));
			return;
		}
		future.cancel();
	}

	/**
	 * Completes the pending callback with false; the throwable itself is not passed on.
	 */
	@Override
	public void onError(Throwable th) {
		((PendingCallback) this.target).callback.setResult(false);
	}

	/**
	 * getClass throws NullPointerException for a null key before the map is touched. The result is
	 * the removed token, or null if the key was absent.
	 */
	public StartToken removeEntry(WorkKey key) {
		key.getClass();
		return (StartToken) ((LinkedHashMap) this.target).remove(key);
	}

	/**
	 * Removes every entry whose key id matches. Matches are collected first and removed
	 * afterwards, because removing during the entrySet loop would throw
	 * ConcurrentModificationException. The removed tokens are returned in insertion order.
	 */
	public List removeEntriesFor(String id) {
		id.getClass();
		LinkedHashMap entries = (LinkedHashMap) this.target;
		LinkedHashMap matching = new LinkedHashMap<>();
		for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
			if (EqualityChecks.areEqual(((WorkKey) entry.getKey()).id, id)) {
				matching.put(entry.getKey(), entry.getValue());
			}
		}
		Iterator iterator = matching.keySet().iterator();
		while (iterator.hasNext()) {
			entries.remove((WorkKey) iterator.next());
		}
		return ListCopies.toList(matching.values());
	}

	/**
	 * Accepts only a non-empty list whose products share one type, ignoring play_pass_subs when
	 * comparing. A rejected list is logged and leaves target unchanged. Example: [inapp,
	 * play_pass_subs] is accepted, and [inapp, subs] is rejected.
	 */
	public void setProducts(ArrayList products) {
		if (!products.isEmpty()) {
			HashSet productTypes = new HashSet<>();
			Iterator iterator = products.iterator();
			while (iterator.hasNext()) {
				ProductInfo product = (ProductInfo) iterator.next();
				if (!"play_pass_subs".equals(product.productType)) {
					productTypes.add(product.productType);
				}
			}
			if (productTypes.size() > 1) {
				DebugLog.log("All products should be of the same product type.");
				return;
			}
			this.target = FrozenList.copyOf(products);
			return;
		}
		DebugLog.log("Product list cannot be empty.");
	}

	/**
	 * Any attributed influence selects the attributed processor. No attributed influence,
	 * including an empty list, selects the plain active-time processor.
	 */
	public com.onesignal.d pickPrimaryCallback(ArrayList influences) {
		HashMap processors = (HashMap) this.target;
		int size = influences.size();
		for (int i = 0; i < size; i++) {
			if (((Influence) influences.get(i)).type.isAttributed()) {
				return (com.onesignal.d) processors.get(AttributedActiveTimeProcessor.class.getName());
			}
		}
		return (com.onesignal.d) processors.get(ActiveTimeProcessor.class.getName());
	}

	/**
	 * Walks the list that the attributed processor returns. Any attributed influence there selects
	 * that processor; otherwise the plain active-time processor is returned.
	 */
	public com.onesignal.d findPriorityDelivery() {
		HashMap processors = (HashMap) this.target;
		com.onesignal.d attributed = (com.onesignal.d) processors.get(AttributedActiveTimeProcessor.class.getName());
		ArrayList influences = attributed.d();
		int size = influences.size();
		int i = 0;
		while (i < size) {
			Object influence = influences.get(i);
			i++;
			if (((Influence) influence).type.isAttributed()) {
				return attributed;
			}
		}
		return (com.onesignal.d) processors.get(ActiveTimeProcessor.class.getName());
	}
}
