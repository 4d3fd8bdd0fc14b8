package fido.mkb_mobile.utils.rec_anim

import android.graphics.Canvas
import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

/** How far the list moves per pixel pulled past its edge. */
private const val OVERSCROLL_TRANSLATION_MAGNITUDE = 0.2f

/** How far a fling past the edge throws the list, per pixel per second of velocity. */
private const val FLING_TRANSLATION_MAGNITUDE = 0.5f

/**
 * Replaces the overscroll glow with a bounce: pulling past an edge shifts the whole list, and on
 * release or a fling into the edge it springs back. Works for vertical and horizontal lists.
 */
class BounceEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {

    override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int): EdgeEffect {
        return object : EdgeEffect(recyclerView.context) {

            private var translationAnim: SpringAnimation? = null

            private val horizontal =
                direction == DIRECTION_LEFT || direction == DIRECTION_RIGHT

            // The list moves away from the edge it was pulled at: down or right at the start,
            // up or left at the end.
            private val sign =
                if (direction == DIRECTION_BOTTOM || direction == DIRECTION_RIGHT) -1 else 1

            private val property =
                if (horizontal) DynamicAnimation.TRANSLATION_X else DynamicAnimation.TRANSLATION_Y

            private var translation: Float
                get() = if (horizontal) recyclerView.translationX else recyclerView.translationY
                set(value) {
                    if (horizontal) recyclerView.translationX = value
                    else recyclerView.translationY = value
                }

            private val size: Int
                get() = if (horizontal) recyclerView.width else recyclerView.height

            override fun onPull(deltaDistance: Float) {
                super.onPull(deltaDistance)
                handlePull(deltaDistance)
            }

            override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                handlePull(deltaDistance)
            }

            private fun handlePull(deltaDistance: Float) {
                val delta = sign * size * deltaDistance * OVERSCROLL_TRANSLATION_MAGNITUDE
                translation += delta
                translationAnim?.cancel()
            }

            override fun onRelease() {
                super.onRelease()
                if (translation != 0f) {
                    translationAnim = createAnim().also { it.start() }
                }
            }

            override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)
                val translationVelocity = sign * velocity * FLING_TRANSLATION_MAGNITUDE
                translationAnim?.cancel()
                translationAnim = createAnim().setStartVelocity(translationVelocity).also { it.start() }
            }

            // The list itself bounces, so the glow is not drawn.
            override fun draw(canvas: Canvas?): Boolean = false

            override fun isFinished(): Boolean = translationAnim?.isRunning?.not() ?: true

            private fun createAnim() = SpringAnimation(recyclerView, property)
                .setSpring(
                    SpringForce()
                        .setFinalPosition(0f)
                        .setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY)
                        .setStiffness(SpringForce.STIFFNESS_LOW)
                )
        }
    }
}
