package com.draralin.mywordbook.model;

import java.io.Serializable;

/**
 * A saved quiz round: count right answers out of total questions. Serializable, so RoundAdapter
 * can pass it to ResultActivity under "item".
 */
public class RoundItem implements Serializable {
    private int id,count,total;

    public RoundItem(int id, int count, int total) {
        this.id=id;
        this.count=count;
        this.total=total;
    }

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public int getTotal() {
        return total;
    }
}
