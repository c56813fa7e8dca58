/*
 * Criterion's comparison builders return a ValueCondition that points back at the same criterion
 * and keeps a placeholder operator, such as ">?" or "=?", apart from its bound value, 18 or 3.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CriterionTest {

    @Test
    fun comparisonsKeepTheValueApartFromTheOperator() {
        val age = Criterion(1, Int::class.java, "age", false, "Age")
        val greater = age.greaterThan(18) as Condition.ValueCondition
        val equal = age.equalTo(3) as Condition.ValueCondition
        assertSame(age, greater.criterion)
        assertEquals(">?", greater.operator)
        assertEquals(18, greater.value)
        assertEquals("=?", equal.operator)
        assertEquals(3, equal.value)
    }
}
