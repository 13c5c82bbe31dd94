package app.dispatch

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** Holds the animation that kind 1 of DispatchingSuspendLambda springs back to zero. */
class AnimationHolder(val animation: AnimationState<Float, AnimationVector1D>)
