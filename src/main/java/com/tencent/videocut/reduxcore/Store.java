package com.tencent.videocut.reduxcore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.edit.core2.Action;
import app.edit.core2.AppState;
import app.edit.core2.ReduxStore;
import app.edit.core2.StoreSubscriber;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Redux store: an action goes through the middlewares (in list order), then the reducer makes the
 * new state, then every subscriber is told. A middleware is (dispatch, getState) -> next -> action.
 */
public class Store<State extends AppState> implements ReduxStore<State> {

    private final Function2<Action, State, State> reducer;
    /**
     * The current state. Kotlin callers read it as store.state, because getState() implements
     * ReduxStore's function and so gives them no property; only the store writes it.
     */
    public volatile State state;
    private final Function1<Action, Unit> dispatchFunction;
    private final boolean syncDispatch;
    private ExecutorService dispatchExecutor;
    private final Map<StoreSubscriber<?>, Subscription<State>> subscriptions =
            Collections.synchronizedMap(new java.util.LinkedHashMap<>());

    public Store(Function2<Action, State, State> reducer,
                 State initState,
                 List<? extends Function2<Function1<Action, Unit>, Function0<State>,
                         Function1<Function1<Action, Unit>, Function1<Action, Unit>>>> middlewares,
                 boolean syncDispatch) {
        this.reducer = reducer;
        this.state = initState;
        this.syncDispatch = syncDispatch;
        Function1<Action, Unit> dispatch = action -> {
            dispatch(action);
            return Unit.INSTANCE;
        };
        Function0<State> getState = this::getState;
        // The first middleware sees the action first; the last one hands it to the reducer.
        Function1<Action, Unit> chain = action -> {
            reduce(action);
            return Unit.INSTANCE;
        };
        for (int i = middlewares.size() - 1; i >= 0; i--) {
            chain = middlewares.get(i).invoke(dispatch, getState).invoke(chain);
        }
        this.dispatchFunction = chain;
    }

    public Store(Function2<Action, State, State> reducer,
                 State initState,
                 List<? extends Function2<Function1<Action, Unit>, Function0<State>,
                         Function1<Function1<Action, Unit>, Function1<Action, Unit>>>> middlewares) {
        this(reducer, initState, middlewares, true);
    }

    @Override
    public State getState() {
        return state;
    }

    public void dispatch(Action action) {
        handle(action);
    }

    /**
     * Makes the action from the current state; a null action is not dispatched.
     */
    public void dispatch(Function2<? super State, ? super Store<State>, ? extends Action> actionCreator) {
        Action action = actionCreator.invoke(state, this);
        if (action != null) {
            dispatch(action);
        }
    }

    @Override
    public void handle(Action action) {
        if (syncDispatch) {
            dispatchFunction.invoke(action);
        } else {
            synchronized (this) {
                if (dispatchExecutor == null) {
                    dispatchExecutor = Executors.newSingleThreadExecutor();
                }
            }
            dispatchExecutor.execute(() -> dispatchFunction.invoke(action));
        }
    }

    private void reduce(Action action) {
        State newState = reducer.invoke(action, state);
        List<Subscription<State>> current;
        synchronized (subscriptions) {
            state = newState;
            current = new ArrayList<>(subscriptions.values());
        }
        for (Subscription<State> subscription : current) {
            subscription.newValue(newState);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <SelectedState> void subscribe(StoreSubscriber<SelectedState> subscriber) {
        subscribe(subscriber, s -> (Subscription<SelectedState>) (Subscription<?>) s);
    }

    /**
     * The subscriber gets the current state at once (when there is one), then each new state,
     * passed through transform.
     */
    @Override
    public <SelectedState, S extends StoreSubscriber<SelectedState>> void subscribe(
            S subscriber, Function1<? super Subscription<State>, Subscription<SelectedState>> transform) {
        Subscription<State> root = new Subscription<>();
        transform.invoke(root).observe(selected -> {
            subscriber.onStateChanged(selected);
            return Unit.INSTANCE;
        });
        synchronized (subscriptions) {
            subscriptions.put(subscriber, root);
            State current = state;
            if (current != null) {
                root.newValue(current);
            }
        }
    }

    public void unsubscribe(StoreSubscriber<?> subscriber) {
        subscriptions.remove(subscriber);
    }
}
