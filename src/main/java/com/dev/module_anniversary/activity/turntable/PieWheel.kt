/*
 * Draws a spinning prize wheel in Compose and reports which label it stops on. PieWheel sizes a
 * Canvas from its constraints and paints it through the DrawScope helpers in a fixed order: the
 * outer disc, then the alternating wedges with their labels, then the center disc, and finally a
 * bitmap on top. The whole canvas is rotated through graphicsLayer by an animated angle. Tapping
 * the center image adds a random spin to an accumulated angle that the tween animates toward. When
 * the tween settles, getPointedSegment maps the final angle back to a label, which goes to
 * onResult and a toast.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.withSave
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.module_anniversary.R
import com.dev.module_ui_composable.components.noRippleClickable
import com.dev.module_ui_composable.utils.showToast
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun PieWheel(
    segments: List<String>,
    modifier: Modifier = Modifier,
    onResult: (String) -> Unit
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // The pixel size of this bitmap, not the canvas size, sets the wedge radius below, so the
    // wheel scales with the resource rather than the layout.
    val backgroundBitmap =
        ImageBitmap.imageResource(id = R.mipmap.a_zhuanyizhuan_ban_2_1)
    val centerBitmap =
        ImageBitmap.imageResource(id = R.mipmap.a_zhuanyizhuan_ban_3)

    // Remembered so the measurer and its layout cache survive recompositions; the draw pass
    // measures every character through it.
    val textMeasurer = rememberTextMeasurer()

    // Accumulated rotation of the wheel
    val rotationState = remember { mutableFloatStateOf(0f) }

    // Smooth animation state from rotationState
    val animationTarget = remember { mutableFloatStateOf(rotationState.floatValue) }

    // Follows animationTarget over 3000 ms, starting from whatever value is currently shown. The
    // listener receives the accumulated, unnormalized angle, e.g. 1530, and getPointedSegment
    // reduces it modulo 360.
    val rotation by animateFloatAsState(
        targetValue = animationTarget.floatValue,
        animationSpec = tween(
            durationMillis = 3000, // Total animation duration
            easing = FastOutSlowInEasing // Eases out smoothly
        ), label = "", finishedListener = { finalRotation ->
            val result = getPointedSegment(segments, finalRotation)
            onResult(result)
            showToast(context, result)
        }
    )

    // Handle click to spin the wheel
    val onClick = remember {
        {
            // Generate random rotation value (multiple full spins + random angle)
            val fullSpins = (2..6).random() * 360 // Minimum 2 spins, up to 6 spins
            // Both ranges are inclusive, so one tap adds between 720 (2×360+0) and 2520
            // (6×360+360) degrees.
            val additionalDegrees = (0..360).random() // Random extra angle
            val totalRotation = fullSpins + additionalDegrees

            // Increment the stored rotation value and update animation target
            rotationState.floatValue += totalRotation
            // The rotation only ever grows, so each new spin continues clockwise from the previous
            // resting angle. Changing the target mid-spin retargets the running animation instead
            // of restarting it from zero.
            animationTarget.floatValue = rotationState.floatValue // Start the animation
        }
    }

    BoxWithConstraints(
        modifier = modifier, contentAlignment = Alignment.Center
    ) {
        // Captured once from the first constraints; remember has no keys, so later constraint
        // changes do not resize the canvas.
        val size = remember {
            mutableStateOf(
                Size(
                    with(density) { maxWidth.toPx() }, with(density) { maxHeight.toPx() }
                )
            )
        }
        // All geometry below is in pixels relative to this point, and the wheel is rotated about
        // the layer's center, which coincides with it.
        val center = Offset(size.value.width / 2f, size.value.height / 2f)
        val paddingPx = with(density) { 30.dp.toPx() } // Convert 30.dp to pixels
        // Example: an 800×800 px bitmap at density 3 gives 400 − 90 = 310 px for the wedges.
        val radius = minOf(backgroundBitmap.width, backgroundBitmap.height) / 2f - paddingPx
        val arcSize = Size(radius * 2, radius * 2)
        val arcTopLeft = Offset(center.x - radius, center.y - radius)

        // Converting 25 px to dp and back yields 25 px again, so the outer disc is always 25 px
        // larger than the wedges, whatever the density.
        val bgCircleRadius =
            minOf(backgroundBitmap.width, backgroundBitmap.height) / 2f - paddingPx + with(density) { 25f.toDp().toPx() }

        // The same round trip gives the center disc the pointer bitmap's half-side plus exactly 10
        // px.
        val centerBgCircleRadius =
            minOf(centerBitmap.width, centerBitmap.height) / 2f + with(density) { 10f.toDp().toPx() }


        // The rotation is applied to the layer, so the helpers draw in unrotated coordinates. The
        // pointer Image is a sibling outside this layer and stays fixed while everything drawn
        // here turns.
        Canvas(
            modifier = modifier.size(
                width = with(density) { size.value.width.toDp() },
                height = with(density) { size.value.height.toDp() },
            ).graphicsLayer {
                // Apply the rotation to the graphicsLayer
                this.rotationZ = rotation
            },
            onDraw = {
                // Background turntable
                drawSpinningWheel(
                    density,
                    textMeasurer,
                    segments,
                    center,
                    bgCircleRadius,
                    centerBgCircleRadius,
                    arcSize,
                    arcTopLeft,
                )

                // Background image
                drawImage(
                    backgroundBitmap, topLeft = Offset(
                        (size.value.width - backgroundBitmap.width) / 2f,
                        (size.value.height - backgroundBitmap.height) / 2f
                    )
                )
            }
        )

        // Pointer Image using Compose Image
        Image(
            bitmap = centerBitmap,
            contentDescription = "Center Pointer",
            modifier = Modifier
                .align(Alignment.Center)
                .absoluteOffset(y = (-10).dp)
                .noRippleClickable(onClick)
        )
    }
}

// Function to draw the wheel (background segments, text, etc.)
fun DrawScope.drawSpinningWheel(
    density: Density,
    textMeasurer: TextMeasurer,
    segments: List<String>,
    center: Offset,
    bgCircleRadius: Float,
    centerBgCircleRadius: Float,
    arcSize: Size,
    arcTopLeft: Offset
) {
    // Wedges advance from 0°, which is the 3 o'clock direction in drawArc, moving clockwise.
    var currentArcStartAngle = 0f
    // A zero value here makes each wedge exactly 360/n degrees; with no segments the division
    // yields NaN, and the loop below does not run.
    val segmentGap = 0f.toDp().toPx() // Gap value between segments

    val totalSegments = segments.size
    // Adjust the segment angle to account for the gaps
    val segmentAngle = (360f - totalSegments * segmentGap) / totalSegments

    // Drawn first so that transparent odd wedges let this disc show through, and so the wedges
    // paint over its inner area.
    drawCircleArcBackground(center, bgCircleRadius)

    // With no gap, the label angle equals the wedge's own middle. For 6 segments, index 2 spans
    // 120°–180° and its text sits at 150°.
    for (i in segments.indices) {
        // Draw the segment with gaps between them
        drawSegment(
            i, currentArcStartAngle, segmentAngle, arcTopLeft, arcSize
        )

        // Draw the segment text with adjusted offset
        drawSegmentText(
            segment = segments[i],
            segmentAngleMiddle = 360f / totalSegments * i + 360f / totalSegments / 2,
            center = center,
            innerRadius = 70.dp.toPx(),
            segmentRadiusIncrement = 15.dp.toPx(),
            textMeasurer = textMeasurer,
            density = density,
            gapAngle = 0f
        )

        // Move to the next segment's starting position (including the gap)
        currentArcStartAngle += segmentAngle + segmentGap
    }

    // Drawn last so it covers the inner tips of all wedges and the inner end of the labels.
    drawCircleCenterBackground(center, centerBgCircleRadius)
}

// Function to draw the text on each pie segment
fun DrawScope.drawSegmentText(
    segment: String,
    segmentAngleMiddle: Float,
    center: Offset,
    innerRadius: Float,
    segmentRadiusIncrement: Float,
    textMeasurer: TextMeasurer,
    density: Density,
    gapAngle: Float
) {
    // The only caller passes 0, so this equals segmentAngleMiddle.
    val adjustedAngle = segmentAngleMiddle - gapAngle / 2 // Adjust for gap

    var index = 0
    for (char in segment) {
        // The first character is placed farthest out. For "abc" with 70 dp and 15 dp steps, the
        // characters land at 100, 85 and 70 dp, so a label reads from the rim toward the center.
        val charRadius = innerRadius + (segment.length - 1 - index) * segmentRadiusIncrement

        // Convert angles to radians
        val angleRad = Math.toRadians(adjustedAngle.toDouble())

        // Calculate char position
        val startOffset = Offset(
            x = center.x + charRadius * cos(angleRad).toFloat(),
            y = center.y + charRadius * sin(angleRad).toFloat()
        )

        // Labels of three or more characters get the smaller size to fit their longer radial run.
        val textSize = if (segment.length >= 3) 13 else 15
        val textStyle = TextStyle(
            color = Color.Black, fontSize = textSize.sp, textAlign = TextAlign.Center
        )

        // Draw the character with measured text
        drawIntoCanvas { canvas ->
            canvas.withSave {
                // Rotate around the character position
                rotate(segmentAngleMiddle + 90, startOffset) {
                    // Rotating by the middle angle plus 90° turns each glyph's top to point
                    // outward along the radius. At 0° (3 o'clock) the rotation is 90°, so the
                    // glyph's up direction faces right.
                    val measuredText = textMeasurer.measure(
                        text = AnnotatedString(char.toString()),
                        style = textStyle,
                        constraints = Constraints(maxWidth = Int.MAX_VALUE),
                        layoutDirection = LayoutDirection.Ltr,
                        density = density
                    )
                    // The measured box is shifted by half its size so the glyph's center, not its
                    // corner, sits on the computed point.
                    drawText(
                        textLayoutResult = measuredText,
                        topLeft = startOffset - Offset(
                            (measuredText.size.width / 2).toFloat(), (measuredText.size.height / 2).toFloat()
                        )
                    )
                }
            }
        }
        index++
    }
}

// Function to draw each segment
fun DrawScope.drawSegment(
    index: Int, currentArcStartAngle: Float, segmentAngle: Float, arcTopLeft: Offset, arcSize: Size
) {
    // Even indices are white with a gray outline; odd ones are transparent, so the outer disc's
    // fill shows there.
    val colorIndex = index % 2
    val color = when (colorIndex) {
        0 -> Color.White
        else -> Color.Transparent
    }
    // useCenter makes each arc a closed wedge reaching the center, not just a rim segment.
    drawArc(
        color = color,
        startAngle = currentArcStartAngle,
        sweepAngle = segmentAngle,
        useCenter = true,
        topLeft = arcTopLeft,
        size = arcSize,
        style = Fill
    )

    // Only the white wedges get an outline; each transparent wedge is still bounded by its
    // neighbors' outlines.
    if (colorIndex == 0) {
        drawArc(
            color = Color.LightGray,
            startAngle = currentArcStartAngle,
            sweepAngle = segmentAngle,
            useCenter = true,
            topLeft = arcTopLeft,
            size = arcSize,
            style = Stroke(width = 1f.toDp().toPx())
        )
    }
}

/**
 * A filled disc with a 1 px rim; the stroke width survives the px→dp→px round trip unchanged.
 */
fun DrawScope.drawCircleArcBackground(
    center: Offset, bgCircleRadius: Float
) {
    // Draw the circle background
    drawCircle(
        color = Color(0xFFC3FCEE), radius = bgCircleRadius, center = center
    )

    // Border
    drawArc(
        color = Color.LightGray,
        startAngle = 0f,
        sweepAngle = 360f,
        useCenter = false,
        topLeft = Offset(center.x - bgCircleRadius, center.y - bgCircleRadius),
        size = Size(2 * bgCircleRadius, 2 * bgCircleRadius),
        style = Stroke(width = 1f.toDp().toPx())
    )
}

/**
 * A white disc under the pointer image, sized in the layout from the pointer bitmap.
 */
fun DrawScope.drawCircleCenterBackground(
    center: Offset, centerBgCircleRadius: Float
) {
    // Draw the circle background
    drawCircle(
        color = Color.White, radius = centerBgCircleRadius, center = center
    )

    // Border
    drawArc(
        color = Color.LightGray,
        startAngle = 0f,
        sweepAngle = 360f,
        useCenter = false,
        topLeft = Offset(center.x - centerBgCircleRadius, center.y - centerBgCircleRadius),
        size = Size(2 * centerBgCircleRadius, 2 * centerBgCircleRadius),
        style = Stroke(width = 1f.toDp().toPx())
    )
}

/**
 * Returns the label whose wedge lies at 90° in drawArc's clockwise-from-3-o'clock convention, i.e.
 * straight below the center on screen, after the layer has turned clockwise by rotation. Segments
 * must be non-empty; with none, the integer modulo below divides by zero and throws.
 */
fun getPointedSegment(segments: List<String>, rotation: Float): String {
    val totalSegments = segments.size
    val segmentAngle = 360f / totalSegments

// Normalize the rotation to be between 0 and 360
    val normalizedRotation = (rotation % 360 + 360) % 360
// Adjust the pointer position to point at the middle segment
    val adjustedRotation = (360 - normalizedRotation + 90) % 360
    // With 4 segments, 170 / 90 = 1.88, so the index is 1. That wedge spans 90°–180° and, turned
    // by 280°, covers screen angles 10°–100°, which include 90°.
    val segmentIndex =
        (adjustedRotation / segmentAngle).toInt() % totalSegments
    // A result of exactly 360 cannot occur, because the modulo in the previous step keeps
    // adjustedRotation below 360; the extra % totalSegments only guards float rounding at the
    // upper edge.
    return segments[segmentIndex]
}
