/*
 * Holds how many laps each of a circuit's three phases has: main, warm-up and calm. The three
 * static constants number those phase kinds 1 to 3. The class only stores and returns the counts,
 * with no checks, so any int, including zero or a negative value, is kept as given.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

public class CircuitsLaps {

    /**
     * Ctte de los tipos de fases de un circuito.
     */
    public static int CIRCUIT_MAIN_PHASE = 1;
    public static int CIRCUIT_WARM_UP_PHASE = 2;
    public static int CIRCUIT_CALM_PHASE = 3;

    private int circuitMainPhaseLaps;
    private int circuitWarmUpPhaseLaps;
    private int circuitCalmPhaseLaps;


    /**
     * Leaves all three counts at 0 until the setters are called.
     */
    public CircuitsLaps() {

    }

    public CircuitsLaps(int circuitMainPhaseLaps, int circuitWarmUpPhaseLaps, int circuitCalmPhaseLaps) {
        this.circuitMainPhaseLaps = circuitMainPhaseLaps;
        this.circuitWarmUpPhaseLaps = circuitWarmUpPhaseLaps;
        this.circuitCalmPhaseLaps = circuitCalmPhaseLaps;
    }

    public int getCircuitMainPhaseLaps() {
        return circuitMainPhaseLaps;
    }

    public void setCircuitMainPhaseLaps(int circuitMainPhaseLaps) {
        this.circuitMainPhaseLaps = circuitMainPhaseLaps;
    }

    public int getCircuitWarmUpPhaseLaps() {

        return circuitWarmUpPhaseLaps;

    }

    public void setCircuitWarmUpPhaseLaps(int circuitWarmUpPhaseLaps) {

        this.circuitWarmUpPhaseLaps = circuitWarmUpPhaseLaps;

    }

    public int getCircuitCalmPhaseLaps() {

        return circuitCalmPhaseLaps;

    }

    public void setCircuitCalmPhaseLaps(int circuitCalmPhaseLaps) {

        this.circuitCalmPhaseLaps = circuitCalmPhaseLaps;

    }


}
