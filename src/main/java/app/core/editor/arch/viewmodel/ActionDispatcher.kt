package app.core.editor.arch.viewmodel

import app.base.module.arch.viewmodel.BaseViewModel

/**
 * A ViewModel that dispatches to a store: the same thing as BaseViewModel.
 */
typealias ActionDispatcher<State, S> = BaseViewModel<State, S>
