/*
 * Pairs a month id, in the yyyymm form built by UsageTracker, with a counter. Equality, hashing
 * and toString all use both fields.
 */
package com.garlano.ituner.usagetracker;

public final class MonthlyZappingCounterData {
    public final long counter;
    public final int monthId;

    public MonthlyZappingCounterData(int monthId, long counter) {
        this.monthId = monthId;
        this.counter = counter;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal only when monthId and counter both match. The same month with
        // different counts compares unequal.
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonthlyZappingCounterData)) {
            return false;
        }
        MonthlyZappingCounterData monthlyZappingCounterData = (MonthlyZappingCounterData) obj;
        if (this.monthId != monthlyZappingCounterData.monthId) {
            equal = false;
        } else if (this.counter != monthlyZappingCounterData.counter) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // The monthId hash is weighted by 31 and the counter hash is added. For monthId 3 and
        // counter 5 this gives 3 * 31 + 5 = 98.
        return Long.hashCode(this.counter) + (Integer.hashCode(this.monthId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MonthlyZappingCounterData(monthId=");
        sb.append(this.monthId);
        sb.append(", counter=");
        sb.append(this.counter);
        sb.append(")");
        return sb.toString();
    }
}
