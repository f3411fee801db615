/*
 * Holds two fixed, ordered tables of MatrixEntity rows, one per game type, exposed as matrixSSQ
 * and matrixDLT, with every value stored as a String. In each row the third value is twice the
 * second and the fifth is twice the fourth, so changing one value of such a pair means changing
 * the other to match.
 */
package com.sina.lottery.gai.lotto.handle

import com.sina.lottery.gai.lotto.entity.MatrixEntity

object BallMatrixUtils {
    /**
     * In each SSQ row the second value equals BallsControllers.combination(first, oneUnitRedSSQ):
     * with 8 it is C(8,6) = 28, and with 20 it is C(20,6) = 38760.
     */
    private val item1SSQ=MatrixEntity("8","28","56","4","8","85.71%")
    private val item2SSQ=MatrixEntity("9","84","168","7","14","91.67%")
    private val item3SSQ=MatrixEntity("10","210","420","14","28","93.33%")
    private val item4SSQ=MatrixEntity("11","462","924","25","50","94.59%")
    private val item5SSQ=MatrixEntity("12","924","1848","44","88","95.24%")
    private val item6SSQ=MatrixEntity("13","1716","3432","74","148","95.69%")
    private val item7SSQ=MatrixEntity("14","3003","6006","118","236","96.07%")
    private val item8SSQ=MatrixEntity("15","5005","10010","174","348","96.52%")
    private val item9SSQ=MatrixEntity("16","8008","16016","260","520","96.75%")
    private val item10SSQ=MatrixEntity("17","12376","24752","402","804","96.75%")
    private val item11SSQ=MatrixEntity("18","18564","37128","569","1138","96.93%")
    private val item12SSQ=MatrixEntity("19","27132","54264","783","1566","97.11%")
    private val item13SSQ=MatrixEntity("20","38760","77520","1073","2146","97.23%")
    /**
     * Rows run from a first value of 8 up to 20 in steps of one, matching redMinimumMatrixSSQ and
     * redMaxMatrixSSQ, so index i holds the row for 8 + i.
     */
    val matrixSSQ= listOf(item1SSQ,item2SSQ,item3SSQ,item4SSQ,item5SSQ,item6SSQ,item7SSQ,item8SSQ,item9SSQ,
        item10SSQ,item11SSQ,item12SSQ,item13SSQ)

    /**
     * DLT rows follow the same pattern with oneUnitRedDLT: C(7,5) = 21 and C(18,5) = 8568.
     */
    private val item1DLT=MatrixEntity("7","21","42","3","6","85.71%")
    private val item2DLT=MatrixEntity("8","56","112","5","10","91.07%")
    private val item3DLT=MatrixEntity("9","126","252","9","18","92.86%")
    private val item4DLT=MatrixEntity("10","252","504","14","28","94.44%")
    private val item5DLT=MatrixEntity("11","462","924","22","44","95.24%")
    private val item6DLT=MatrixEntity("12","792","1584","35","70","95.58%")
    private val item7DLT=MatrixEntity("13","1287","2574","50","100","96.11%")
    private val item8DLT=MatrixEntity("14","2002","4004","69","138","96.55%")
    private val item9DLT=MatrixEntity("15","3003","6006","95","190","96.84%")
    private val item10DLT=MatrixEntity("16","4368","8736","134","268","96.93%")
    private val item11DLT=MatrixEntity("17","6188","12376","179","358","97.11%")
    private val item12DLT=MatrixEntity("18","8568","17136","234","468","97.27%")
    /**
     * Rows cover first values 7 through 18, which are redMinimumMatrixDLT and redMaxMatrixDLT, so
     * index i holds the row for 7 + i.
     */
    val matrixDLT= listOf(item1DLT,item2DLT,item3DLT,item4DLT,item5DLT,item6DLT,item7DLT,item8DLT,item9DLT,
        item10DLT,item11DLT,item12DLT)
}
