package galsatia

import arrays.ArrayHelpers
import errors.Exceptions
import input.SampleFlags
import input.SensorSample
import tracking.TimedSamplesDataSet
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Collects incoming samples into a data set, and resets it if the samples are marked as a reset
 * or if they are held for too long since the last sample.
 *
 * @param dataSet The incoming samples are added to this data set, and the data set resets if we
 * have been paused for too long.
 */
fun accumulate(dataSet: TimedSamplesDataSet, sample: SensorSample) {
    val x = dataSet.x
    val y = dataSet.y
    // A reset clears both axes before this sample is added, so the sample starts a fresh history.
    if (SampleFlags.isReset(sample)) {
        ArrayHelpers.clearAll(x.samples)
        x.index = 0
        ArrayHelpers.clearAll(y.samples)
        y.index = 0
        dataSet.lastTime = 0L
    }

    // The sample's extra points are added first, then the sample's own position.
    if (!SampleFlags.isHeld(sample)) {
        // Positions are packed: x in the high 32 bits, y in the low 32 bits.
        sample.points?.forEach { point ->
            val time = point.time
            val position = point.position
            x.add(Float.fromBits((position shr 32).toInt()), time)
            y.add(Float.fromBits((position and 0xffffffffL).toInt()), time)
        }
        val time = sample.time
        val position = sample.position
        x.add(Float.fromBits((position shr 32).toInt()), time)
        y.add(Float.fromBits((position and 0xffffffffL).toInt()), time)
    }

    // A held sample more than 40 after lastTime drops all history. lastTime is then set below to
    // this sample's time.
    if (SampleFlags.isHeld(sample) && sample.time - dataSet.lastTime > 40L) {
        ArrayHelpers.clearAll(x.samples)
        x.index = 0
        ArrayHelpers.clearAll(y.samples)
        y.index = 0
        dataSet.lastTime = 0L
    }

    // Updated for every sample, held or not, so the gap check always measures from the previous
    // sample.
    dataSet.lastTime = sample.time
}

fun dot(a: FloatArray, b: FloatArray): Float {
    // b must be at least as long as a; extra entries of b are ignored.
    return a.indices.map { a[it] * b[it] }.fold(0f, Float::plus)
}

/**
 * Least squares polynomial fitting of degree up to 2, using Gram-Schmidt orthonormalization
 * (QR factorization).
 *
 * Given pairs of (x[i],y[i]) for i=0..n, solve for the coefficients of a polynomial of degree 2
 * which minimizes sigma_i((a0 + a1*x[i] + a2*x[i]^2 - y[i])^2).
 *
 * @param x Pairwise with y, to make an x,y data set of size n
 * @param y Pairwise with x
 * @param n Length of x and y
 * @param coeffs Receives the fitted coefficients, lowest degree first.
 */
fun fitPolynomial(x: FloatArray, y: FloatArray, n: Int, coeffs: FloatArray) {
    // coeffs must hold at least min(3, n) entries, and x and y at least n.
    if (n == 0) {
        Exceptions.throwIllegalArgument("At least one point must be provided")
    }

    // We try to fit our data to a polynomial, but the maximum degree of which we can fit it to
    // is limited by the number of input samples.
    val maxDegree = min(2, n - 1)
    // e.g. n=1 fits a constant, n=2 a line, and n>=3 a quadratic.
    val numberOfCoeffs = maxDegree + 1

    // powers[i][j] corresponds to x[j]^i.
    val powers = Array(numberOfCoeffs) { FloatArray(n) }

    for (j in 0 until n) {
        // Always 1 by definition (regardless of x[j])
        powers[0][j] = 1f
        for (i in 1 until numberOfCoeffs) {
            // Each power reuses the previous one, e.g. x[j]=3 gives 1, 3, 9.
            powers[i][j] = (powers[i - 1][j] * x[j])
        }
    }

    // This is the vector basis on which we will find the least square coefficients. It starts as
    // a basis for all of the polynomial powers we can fit, and by the time we're done, it will
    // have become an orthogonal basis of normalized vectors.
    val basis = Array(numberOfCoeffs) { FloatArray(n) }

    // This is the upper triangular matrix R in A=QR, where A holds the polynomial powers and Q
    // is the orthonormalized basis.
    val r = Array(numberOfCoeffs) { FloatArray(numberOfCoeffs) }

    // Gram-Schmidt: orthonormalize each power vector against the previous ones and build r.
    for (i in 0 until numberOfCoeffs) {
        powers[i].copyInto(basis[i], 0, 0, n)
        for (j in 0 until i) {
            // Subtract the projection onto each earlier basis vector.
            val t = dot(basis[i], basis[j])
            for (k in 0 until n) {
                basis[i][k] -= basis[j][k] * t
            }
        }

        // Normalize, guarding against division by zero.
        val normalization = maxOf(sqrt(dot(basis[i], basis[i])), 1e-6f)
        val inverse = 1f / normalization

        for (j in 0 until n) {
            basis[i][j] *= inverse
        }

        // Now fill in row i of r
        for (j in 0 until numberOfCoeffs) {
            // Entries below the diagonal are zero by construction, which keeps r upper triangular.
            r[i][j] = if (j < i) 0f else dot(basis[i], powers[j])
        }
    }

    // Solve R * coeffs = Q^T * y by backwards substitution.
    var i = maxDegree
    while (i >= 0) {
        // Row i of Q^T * y. Because i runs downward, coeffs above i are already solved.
        var value = dot(basis[i], y)
        for (j in maxDegree downTo i + 1) {
            value -= r[i][j] * coeffs[j]
        }
        value /= r[i][i]
        coeffs[i] = value
        --i
    }
}
