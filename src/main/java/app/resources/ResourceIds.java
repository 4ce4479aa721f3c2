/*
 * Holds a fixed table of integer identifiers and integer arrays in public static fields, with
 * every value written as a literal in the static block at the end of the class. The JVM runs that
 * block once, no later than the first time other code reads or writes one of these fields, so an
 * outside read sees the assigned value rather than the default. The ID_ fields are single ints
 * whose values repeat freely across names, and the STYLEABLE_ fields are int arrays whose entries
 * run in ascending order. Nothing is computed and no method exists, and the code links no ID_
 * field to any array.
 */
package app.resources;

/**
 * Declared abstract although it has no abstract methods, so its only effect is that the compiler
 * rejects new ResourceIds(). Every member is static and is reached through the class name.
 */
public abstract class ResourceIds
{
    /**
     * Set to 10 by the static block. Values are not unique across fields: ID_C2, ID_W5, ID_LC4,
     * ID_LG0, ID_LM6 and ID_LV5 are also set to 10, so comparing a number against these fields
     * cannot tell them apart. None of the fields is final, so none is a constant expression:
     * readers fetch the current value at run time instead of having it copied into their own code,
     * and the fields cannot serve as case labels in a switch.
     */
    public static int ID_A0;
    /**
     * Set to 8. The fields ending in 2 climb by one from ID_A2 = 8 to ID_I2 = 16, jump to 19 at
     * ID_J2 and 20 at ID_K2, and then start again low at ID_N2 = 1. From there they run on to
     * ID_X2 = 9, with ID_Q2 = 1 and ID_R2 = 2 repeating earlier numbers, so a value can't be
     * predicted from the name and has to be read from the static block.
     */
    public static int ID_A2;
    /**
     * Set to 2, the same as ID_F3 and ID_U3. The other fields ending in 3 count up from ID_T3 = 1
     * to ID_Z3 = 7, while ID_D3 and ID_S3 receive nothing.
     */
    public static int ID_A3;
    /**
     * The only field with an initializer on its declaration. The static block never assigns it, so
     * it keeps 0, which is what Java would give it without the initializer. Every other field the
     * block skips, such as ID_D and ID_D3, also holds 0, so those compare equal to this one.
     * Declaration initializers and the static block run in text order, so an assignment added to
     * the block would overwrite this 0.
     */
    public static int ID_A4 = 0x0;
    /**
     * Set to 15. The fields ending in 5 rise by one from here to ID_K5 = 25 and restart at ID_N5 =
     * 1. They rise again to ID_W5 = 10 and then step by two, to ID_X5 = 12 and ID_Y5 = 14.
     */
    public static int ID_A5;
    /**
     * Set to 24, which starts a long unbroken run: each field ending in 6 from ID_A6 to ID_Z6 is
     * one more than the one before, so ID_Z6 = 24 + 25 = 49. The count carries on into the fields
     * ending in 7, from ID_LA7 = 50 through ID_LE7 = 54, and resumes at ID_LF7 = 57 after a gap.
     */
    public static int ID_A6;
    /**
     * The fields ending in 0 run by one from ID_A0 = 10 to ID_Z0 = 35. The count continues into
     * ID_LA1 = 36 and ID_LB1 = 37, then skips 38 to give ID_LC1 = 39. ID_LA0 restarts at 4, so the
     * L-prefixed fields ending in 0 do not continue the plain ones.
     */
    public static int ID_B0;
    public static int ID_B2;
    public static int ID_B5;
    public static int ID_B6;
    public static int ID_C0;
    public static int ID_C2;
    public static int ID_C5;
    public static int ID_C6;
    /**
     * The static block never assigns this field, so it holds 0 unless other code writes it.
     * Because the field is public and not final, any class can write it. Every field the block
     * skips, from ID_D3 below down to ID_LY4, behaves the same way.
     */
    public static int ID_D;
    public static int ID_D0;
    public static int ID_D2;
    public static int ID_D3;
    public static int ID_D4;
    public static int ID_D5;
    public static int ID_D6;
    /**
     * Set to 1. The fields with a bare letter after ID_ restart their count several times: ID_E to
     * ID_J run 1 to 6, ID_L to ID_S run 1 to 8, ID_X to ID_Z run 1 to 3, and ID_LM to ID_LS run 1
     * to 7. As a result, ID_E, ID_L, ID_X, ID_LM and ID_LW all equal 1, while ID_D, ID_W, ID_LL
     * and ID_LV stay 0.
     */
    public static int ID_E;
    public static int ID_E0;
    public static int ID_E2;
    public static int ID_E3;
    public static int ID_E4;
    public static int ID_E5;
    public static int ID_E6;
    public static int ID_F;
    public static int ID_F0;
    public static int ID_F2;
    public static int ID_F3;
    public static int ID_F4;
    public static int ID_F5;
    public static int ID_F6;
    public static int ID_G;
    public static int ID_G0;
    public static int ID_G2;
    public static int ID_G4;
    public static int ID_G5;
    public static int ID_G6;
    public static int ID_H;
    public static int ID_H0;
    public static int ID_H2;
    public static int ID_H4;
    public static int ID_H5;
    public static int ID_H6;
    public static int ID_I;
    public static int ID_I0;
    public static int ID_I2;
    public static int ID_I4;
    public static int ID_I5;
    public static int ID_I6;
    public static int ID_J;
    public static int ID_J0;
    /**
     * Declared between ID_J0 and ID_J2 but never assigned, so it reads 0 while both of its
     * neighbours read 19.
     */
    public static int ID_J1;
    public static int ID_J2;
    public static int ID_J4;
    public static int ID_J5;
    public static int ID_J6;
    /**
     * Set to 20, the same as ID_K2. Among the plain letters, only J and K give their 0 and 2
     * fields the same value; for example ID_I0 = 18 while ID_I2 = 16.
     */
    public static int ID_K0;
    /**
     * Set to 1. Outside the run that continues from ID_Z0, the fields ending in 1 hold small
     * values: ID_K1, ID_Q1, ID_V1, ID_LH1, ID_LQ1 and ID_LT1 are each 1, and ID_W1 and ID_LU1 are
     * each 2.
     */
    public static int ID_K1;
    public static int ID_K2;
    public static int ID_K4;
    public static int ID_K5;
    public static int ID_K6;
    public static int ID_L;
    public static int ID_L0;
    public static int ID_L4;
    public static int ID_L6;
    public static int ID_M;
    public static int ID_M0;
    /**
     * Not assigned by the static block, so it holds 0. The fields ending in 2 therefore go from
     * ID_K2 = 20 to this 0 and on to ID_N2 = 1.
     */
    public static int ID_M2;
    public static int ID_M4;
    public static int ID_M5;
    public static int ID_M6;
    public static int ID_N;
    public static int ID_N0;
    public static int ID_N1;
    public static int ID_N2;
    public static int ID_N5;
    public static int ID_N6;
    public static int ID_O;
    public static int ID_O0;
    public static int ID_O2;
    public static int ID_O5;
    public static int ID_O6;
    public static int ID_P;
    public static int ID_P0;
    public static int ID_P1;
    public static int ID_P5;
    public static int ID_P6;
    public static int ID_Q;
    public static int ID_Q0;
    public static int ID_Q1;
    public static int ID_Q2;
    public static int ID_Q5;
    public static int ID_Q6;
    public static int ID_R;
    public static int ID_R0;
    public static int ID_R2;
    /**
     * Left unassigned, so it is 0. The other fields ending in 4 count 1 to 9 from ID_E4 to ID_M4,
     * then count again from ID_S4 = 1 through ID_Y4 = 7. That second count carries straight on
     * into ID_LA4 = 8 and ends at ID_LM4 = 20.
     */
    public static int ID_R4;
    public static int ID_R5;
    public static int ID_R6;
    public static int ID_S;
    public static int ID_S0;
    public static int ID_S2;
    public static int ID_S3;
    public static int ID_S4;
    public static int ID_S5;
    public static int ID_S6;
    public static int ID_T0;
    public static int ID_T2;
    public static int ID_T3;
    public static int ID_T4;
    public static int ID_T5;
    public static int ID_T6;
    public static int ID_U0;
    public static int ID_U1;
    public static int ID_U2;
    public static int ID_U3;
    public static int ID_U4;
    public static int ID_U5;
    public static int ID_U6;
    public static int ID_V0;
    public static int ID_V1;
    public static int ID_V2;
    public static int ID_V3;
    public static int ID_V4;
    public static int ID_V5;
    public static int ID_V6;
    /**
     * Declared with no digit and never assigned, so it reads 0. Its digit-suffixed siblings below
     * all get values, in order 32, 2, 8, 4, 5, 10 and 46 for ID_W0 through ID_W6.
     */
    public static int ID_W;
    public static int ID_W0;
    public static int ID_W1;
    public static int ID_W2;
    public static int ID_W3;
    public static int ID_W4;
    public static int ID_W5;
    public static int ID_W6;
    public static int ID_X;
    public static int ID_X0;
    public static int ID_X2;
    public static int ID_X3;
    public static int ID_X4;
    public static int ID_X5;
    public static int ID_X6;
    public static int ID_Y;
    public static int ID_Y0;
    public static int ID_Y3;
    public static int ID_Y4;
    public static int ID_Y5;
    public static int ID_Y6;
    public static int ID_Z;
    public static int ID_Z0;
    public static int ID_Z2;
    public static int ID_Z3;
    public static int ID_Z6;
    /**
     * Set to 4. The L-prefixed fields ending in 0 climb by one to ID_LM0 = 16, then restart at
     * ID_LR0 = 1 and climb to ID_LZ0 = 9. As a result, ID_LA0 and ID_LU0 both hold 4.
     */
    public static int ID_LA0;
    public static int ID_LA1;
    /**
     * Set to 1. The L-prefixed fields ending in 3 climb from here to ID_LI3 = 9. After that,
     * ID_LM3, ID_LP3, ID_LS3, ID_LV3 and ID_LZ3 are each 1 and ID_LW3 is 2.
     */
    public static int ID_LA3;
    public static int ID_LA4;
    /**
     * Never assigned, so it reads 0, like ID_LC6. The L-prefixed fields ending in 6 begin at
     * ID_LD6 = 1 and rise by one with each letter to ID_LZ6 = 23.
     */
    public static int ID_LA6;
    public static int ID_LA7;
    public static int ID_LB0;
    public static int ID_LB1;
    public static int ID_LB3;
    public static int ID_LB4;
    public static int ID_LB7;
    public static int ID_LC0;
    public static int ID_LC1;
    public static int ID_LC3;
    public static int ID_LC4;
    public static int ID_LC6;
    public static int ID_LC7;
    public static int ID_LD0;
    public static int ID_LD1;
    public static int ID_LD3;
    public static int ID_LD4;
    public static int ID_LD6;
    public static int ID_LD7;
    public static int ID_LE0;
    public static int ID_LE1;
    public static int ID_LE3;
    public static int ID_LE4;
    public static int ID_LE6;
    public static int ID_LE7;
    public static int ID_LF0;
    public static int ID_LF3;
    public static int ID_LF4;
    public static int ID_LF6;
    public static int ID_LF7;
    public static int ID_LG0;
    public static int ID_LG1;
    public static int ID_LG3;
    public static int ID_LG4;
    public static int ID_LG6;
    public static int ID_LG7;
    public static int ID_LH0;
    public static int ID_LH1;
    public static int ID_LH3;
    public static int ID_LH4;
    /**
     * Left at 0, while ID_LI5 = 1 and ID_LJ5 = 2 are set. ID_LM5 then picks up the count at 1
     * again and it runs to ID_LZ5 = 14.
     */
    public static int ID_LH5;
    public static int ID_LH6;
    public static int ID_LH7;
    public static int ID_LI0;
    public static int ID_LI1;
    public static int ID_LI3;
    public static int ID_LI4;
    public static int ID_LI5;
    public static int ID_LI6;
    public static int ID_LI7;
    public static int ID_LJ0;
    public static int ID_LJ1;
    public static int ID_LJ4;
    public static int ID_LJ5;
    public static int ID_LJ6;
    public static int ID_LJ7;
    public static int ID_LK0;
    public static int ID_LK1;
    public static int ID_LK2;
    public static int ID_LK4;
    public static int ID_LK6;
    public static int ID_LK7;
    /**
     * Never assigned, so it reads 0. Its suffixed siblings are uneven: ID_LL0 = 15, ID_LL1 = 5,
     * ID_LL2 = 1, ID_LL4 = 19, ID_LL6 = 9 and ID_LL7 = 63, while ID_LL3 and ID_LL5 are also left
     * at 0.
     */
    public static int ID_LL;
    public static int ID_LL0;
    public static int ID_LL1;
    public static int ID_LL2;
    public static int ID_LL3;
    public static int ID_LL4;
    public static int ID_LL5;
    public static int ID_LL6;
    public static int ID_LL7;
    /**
     * Every LM field is assigned, and three of them share the value 1: this one, ID_LM3 and
     * ID_LM5. The others are 16, 6, 20, 10 and 64.
     */
    public static int ID_LM;
    public static int ID_LM0;
    public static int ID_LM1;
    public static int ID_LM3;
    public static int ID_LM4;
    public static int ID_LM5;
    public static int ID_LM6;
    public static int ID_LM7;
    public static int ID_LN;
    public static int ID_LN5;
    public static int ID_LN6;
    public static int ID_LO;
    public static int ID_LO3;
    public static int ID_LO5;
    public static int ID_LO6;
    public static int ID_LO7;
    public static int ID_LP;
    public static int ID_LP1;
    public static int ID_LP3;
    public static int ID_LP5;
    public static int ID_LP6;
    public static int ID_LP7;
    public static int ID_LQ;
    public static int ID_LQ0;
    public static int ID_LQ1;
    public static int ID_LQ2;
    public static int ID_LQ5;
    public static int ID_LQ6;
    public static int ID_LQ7;
    public static int ID_LR;
    public static int ID_LR0;
    public static int ID_LR3;
    public static int ID_LR5;
    public static int ID_LR6;
    public static int ID_LS;
    public static int ID_LS0;
    public static int ID_LS1;
    public static int ID_LS2;
    public static int ID_LS3;
    public static int ID_LS5;
    public static int ID_LS6;
    public static int ID_LT0;
    public static int ID_LT1;
    /**
     * Set to 1. The L-prefixed fields ending in 2 count up by one from here to ID_LZ2 = 7. ID_LL2
     * is the only earlier one of them with a value, and it is also 1.
     */
    public static int ID_LT2;
    public static int ID_LT4;
    public static int ID_LT5;
    public static int ID_LT6;
    public static int ID_LU0;
    public static int ID_LU1;
    public static int ID_LU2;
    public static int ID_LU3;
    public static int ID_LU5;
    public static int ID_LU6;
    public static int ID_LV;
    public static int ID_LV0;
    public static int ID_LV2;
    public static int ID_LV3;
    public static int ID_LV5;
    public static int ID_LV6;
    public static int ID_LW;
    public static int ID_LW0;
    public static int ID_LW2;
    public static int ID_LW3;
    public static int ID_LW5;
    public static int ID_LW6;
    public static int ID_LX0;
    public static int ID_LX2;
    public static int ID_LX5;
    public static int ID_LX6;
    public static int ID_LY0;
    public static int ID_LY2;
    public static int ID_LY3;
    public static int ID_LY4;
    public static int ID_LY5;
    public static int ID_LY6;
    public static int ID_LZ0;
    public static int ID_LZ2;
    public static int ID_LZ3;
    public static int ID_LZ5;
    public static int ID_LZ6;
    /**
     * Every array field starts out null and is given a new array exactly once in the static block,
     * so none is null once class initialization is over. Each field refers to a single array
     * object, so a change to an element made through one reference shows through every other
     * reader of that field.
     */
    public static int[] STYLEABLE_LA;
    public static int[] STYLEABLE_LB;
    public static int[] STYLEABLE_LC;
    public static int[] STYLEABLE_LD;
    public static int[] STYLEABLE_LE;
    public static int[] STYLEABLE_LF;
    public static int[] STYLEABLE_LG;
    public static int[] STYLEABLE_LH;
    public static int[] STYLEABLE_LI;
    public static int[] STYLEABLE_LJ;
    public static int[] STYLEABLE_LK;
    public static int[] STYLEABLE_LT;
    public static int[] STYLEABLE_LU;
    public static int[] STYLEABLE_LX;
    public static int[] STYLEABLE_LY;
    public static int[] STYLEABLE_LZ;
    public static int[] STYLEABLE_A;
    public static int[] STYLEABLE_B;
    public static int[] STYLEABLE_C;
    public static int[] STYLEABLE_K;
    public static int[] STYLEABLE_T;
    public static int[] STYLEABLE_U;
    public static int[] STYLEABLE_V;
    public static int[] STYLEABLE_N0;
    public static int[] STYLEABLE_O0;
    public static int[] STYLEABLE_P0;
    public static int[] STYLEABLE_F1;
    public static int[] STYLEABLE_N1;
    public static int[] STYLEABLE_O1;
    public static int[] STYLEABLE_R1;
    public static int[] STYLEABLE_V1;
    public static int[] STYLEABLE_W1;
    public static int[] STYLEABLE_X1;
    public static int[] STYLEABLE_Y1;
    public static int[] STYLEABLE_Z1;
    public static int[] STYLEABLE_A1;
    public static int[] STYLEABLE_B1;
    public static int[] STYLEABLE_C1;
    public static int[] STYLEABLE_D1;
    public static int[] STYLEABLE_E1;
    /**
     * A different field from STYLEABLE_F1 above. The two hold arrays of 11 and 7 values and have
     * no element in common; the same holds in kind for the other names that differ only by a
     * trailing B.
     */
    public static int[] STYLEABLE_F1B;
    public static int[] STYLEABLE_G1;
    public static int[] STYLEABLE_H1;
    public static int[] STYLEABLE_I1;
    public static int[] STYLEABLE_L1;
    public static int[] STYLEABLE_M1;
    public static int[] STYLEABLE_O1B;
    public static int[] STYLEABLE_R1B;
    public static int[] STYLEABLE_S1;
    public static int[] STYLEABLE_T1;
    public static int[] STYLEABLE_X1B;
    public static int[] STYLEABLE_Y1B;
    public static int[] STYLEABLE_Z1B;
    public static int[] STYLEABLE_LA2;
    public static int[] STYLEABLE_LB2;
    public static int[] STYLEABLE_LC2;
    public static int[] STYLEABLE_LD2;
    public static int[] STYLEABLE_LE2;
    public static int[] STYLEABLE_LF2;
    public static int[] STYLEABLE_LG2;
    public static int[] STYLEABLE_LH2;
    public static int[] STYLEABLE_LI2;
    public static int[] STYLEABLE_LJ2;
    public static int[] STYLEABLE_LM2;
    public static int[] STYLEABLE_LN2;
    public static int[] STYLEABLE_LO2;
    public static int[] STYLEABLE_LP2;
    public static int[] STYLEABLE_LR2;
    public static int[] STYLEABLE_L2;
    public static int[] STYLEABLE_P2;
    public static int[] STYLEABLE_Y2;
    public static int[] STYLEABLE_J3;
    public static int[] STYLEABLE_K3;
    public static int[] STYLEABLE_N3;
    public static int[] STYLEABLE_Q3;
    public static int[] STYLEABLE_T3;
    public static int[] STYLEABLE_X3;
    public static int[] STYLEABLE_B3;
    public static int[] STYLEABLE_C3;
    public static int[] STYLEABLE_G3;
    public static int[] STYLEABLE_H3;
    public static int[] STYLEABLE_I3;
    public static int[] STYLEABLE_J3B;
    public static int[] STYLEABLE_K3B;
    public static int[] STYLEABLE_L3;
    public static int[] STYLEABLE_M3;
    public static int[] STYLEABLE_N3B;
    public static int[] STYLEABLE_O3;
    public static int[] STYLEABLE_P3;
    public static int[] STYLEABLE_Q3B;
    public static int[] STYLEABLE_R3;
    public static int[] STYLEABLE_N4;
    public static int[] STYLEABLE_O4;
    public static int[] STYLEABLE_P4;
    public static int[] STYLEABLE_Q4;
    public static int[] STYLEABLE_R4;
    public static int[] STYLEABLE_S4;
    public static int[] STYLEABLE_U4;
    public static int[] STYLEABLE_V4;
    public static int[] STYLEABLE_W4;
    public static int[] STYLEABLE_X4;
    public static int[] STYLEABLE_Z4;
    public static int[] STYLEABLE_B4;
    public static int[] STYLEABLE_C4;
    public static int[] STYLEABLE_N4B;
    public static int[] STYLEABLE_O4B;
    public static int[] STYLEABLE_P4B;
    public static int[] STYLEABLE_Q4B;
    public static int[] STYLEABLE_Z4B;
    public static int[] STYLEABLE_A5;
    public static int[] STYLEABLE_B5;
    public static int[] STYLEABLE_C5;
    public static int[] STYLEABLE_D5;
    public static int[] STYLEABLE_E5;
    public static int[] STYLEABLE_F5;
    public static int[] STYLEABLE_G5;
    public static int[] STYLEABLE_K5;
    public static int[] STYLEABLE_L5;
    public static int[] STYLEABLE_Z5;
    public static int[] STYLEABLE_B6;
    public static int[] STYLEABLE_N7;
    public static int[] STYLEABLE_R7;
    public static int[] STYLEABLE_S7;
    public static int[] STYLEABLE_T7;
    public static int[] STYLEABLE_U7;
    public static int[] STYLEABLE_V7;
    public static int[] STYLEABLE_W7;
    public static int[] STYLEABLE_X7;
    public static int[] STYLEABLE_Y7;
    public static int[] STYLEABLE_Z7;
    
    
    static {
        // Runs once, during class initialization and after the initializer of ID_A4. It assigns
        // the fields mostly in declaration order. The JVM holds back any other thread that touches
        // the class until the block finishes, so every thread sees the completed table. An
        // exception thrown here would surface as ExceptionInInitializerError at the first access.
        ResourceIds.ID_A0 = 10;
        ResourceIds.ID_A2 = 8;
        ResourceIds.ID_A3 = 2;
        ResourceIds.ID_A5 = 15;
        ResourceIds.ID_A6 = 24;
        ResourceIds.ID_B0 = 11;
        ResourceIds.ID_B2 = 9;
        ResourceIds.ID_B5 = 16;
        ResourceIds.ID_B6 = 25;
        ResourceIds.ID_C0 = 12;
        ResourceIds.ID_C2 = 10;
        ResourceIds.ID_C5 = 17;
        ResourceIds.ID_C6 = 26;
        ResourceIds.ID_D0 = 13;
        ResourceIds.ID_D2 = 11;
        ResourceIds.ID_D5 = 18;
        ResourceIds.ID_D6 = 27;
        // This and the ID_E3 and ID_E4 assignments just below give three differently named fields
        // the same value, 1.
        ResourceIds.ID_E = 1;
        ResourceIds.ID_E0 = 14;
        ResourceIds.ID_E2 = 12;
        ResourceIds.ID_E3 = 1;
        ResourceIds.ID_E4 = 1;
        ResourceIds.ID_E5 = 19;
        ResourceIds.ID_E6 = 28;
        ResourceIds.ID_F = 2;
        ResourceIds.ID_F0 = 15;
        ResourceIds.ID_F2 = 13;
        ResourceIds.ID_F3 = 2;
        ResourceIds.ID_F4 = 2;
        ResourceIds.ID_F5 = 20;
        ResourceIds.ID_F6 = 29;
        ResourceIds.ID_G = 3;
        ResourceIds.ID_G0 = 16;
        ResourceIds.ID_G2 = 14;
        ResourceIds.ID_G4 = 3;
        ResourceIds.ID_G5 = 21;
        ResourceIds.ID_G6 = 30;
        ResourceIds.ID_H = 4;
        ResourceIds.ID_H0 = 17;
        ResourceIds.ID_H2 = 15;
        ResourceIds.ID_H4 = 4;
        ResourceIds.ID_H5 = 22;
        ResourceIds.ID_H6 = 31;
        ResourceIds.ID_I = 5;
        ResourceIds.ID_I0 = 18;
        ResourceIds.ID_I2 = 16;
        ResourceIds.ID_I4 = 5;
        ResourceIds.ID_I5 = 23;
        ResourceIds.ID_I6 = 32;
        ResourceIds.ID_J = 6;
        ResourceIds.ID_J0 = 19;
        // Jumps from ID_I2 = 16 to the 19 just given to ID_J0. Because 17 and 18 are skipped, no
        // field ending in 2 holds those numbers.
        ResourceIds.ID_J2 = 19;
        ResourceIds.ID_J4 = 6;
        ResourceIds.ID_J5 = 24;
        ResourceIds.ID_J6 = 33;
        ResourceIds.ID_K0 = 20;
        ResourceIds.ID_K1 = 1;
        ResourceIds.ID_K2 = 20;
        ResourceIds.ID_K4 = 7;
        ResourceIds.ID_K5 = 25;
        ResourceIds.ID_K6 = 34;
        // ID_L restarts the bare-letter count at 1, so it equals ID_E rather than following ID_J =
        // 6.
        ResourceIds.ID_L = 1;
        ResourceIds.ID_L0 = 21;
        ResourceIds.ID_L4 = 8;
        ResourceIds.ID_L6 = 35;
        ResourceIds.ID_M = 2;
        ResourceIds.ID_M0 = 22;
        ResourceIds.ID_M4 = 9;
        ResourceIds.ID_M6 = 36;
        ResourceIds.ID_N = 3;
        ResourceIds.ID_N0 = 23;
        // ID_N2 restarts the count for fields ending in 2 at 1, far below ID_K2 = 20.
        ResourceIds.ID_N2 = 1;
        ResourceIds.ID_N5 = 1;
        ResourceIds.ID_N6 = 37;
        ResourceIds.ID_O = 4;
        ResourceIds.ID_O0 = 24;
        ResourceIds.ID_O2 = 2;
        ResourceIds.ID_O5 = 2;
        ResourceIds.ID_O6 = 38;
        ResourceIds.ID_P = 5;
        ResourceIds.ID_P0 = 25;
        ResourceIds.ID_P5 = 3;
        ResourceIds.ID_P6 = 39;
        ResourceIds.ID_Q = 6;
        ResourceIds.ID_Q0 = 26;
        ResourceIds.ID_Q1 = 1;
        ResourceIds.ID_Q2 = 1;
        ResourceIds.ID_Q5 = 4;
        ResourceIds.ID_Q6 = 40;
        ResourceIds.ID_R = 7;
        ResourceIds.ID_R0 = 27;
        ResourceIds.ID_R2 = 2;
        ResourceIds.ID_R5 = 5;
        ResourceIds.ID_R6 = 41;
        ResourceIds.ID_S = 8;
        ResourceIds.ID_S0 = 28;
        ResourceIds.ID_S2 = 3;
        ResourceIds.ID_S4 = 1;
        ResourceIds.ID_S5 = 6;
        ResourceIds.ID_S6 = 42;
        ResourceIds.ID_T0 = 29;
        ResourceIds.ID_T2 = 4;
        ResourceIds.ID_T3 = 1;
        ResourceIds.ID_T4 = 2;
        ResourceIds.ID_T5 = 7;
        ResourceIds.ID_T6 = 43;
        ResourceIds.ID_U0 = 30;
        ResourceIds.ID_U2 = 6;
        ResourceIds.ID_U3 = 2;
        ResourceIds.ID_U4 = 3;
        ResourceIds.ID_U5 = 8;
        ResourceIds.ID_U6 = 44;
        ResourceIds.ID_V0 = 31;
        ResourceIds.ID_V1 = 1;
        ResourceIds.ID_V2 = 7;
        ResourceIds.ID_V3 = 3;
        ResourceIds.ID_V4 = 4;
        ResourceIds.ID_V5 = 9;
        ResourceIds.ID_V6 = 45;
        ResourceIds.ID_W0 = 32;
        ResourceIds.ID_W1 = 2;
        ResourceIds.ID_W2 = 8;
        ResourceIds.ID_W3 = 4;
        ResourceIds.ID_W4 = 5;
        ResourceIds.ID_W5 = 10;
        ResourceIds.ID_W6 = 46;
        ResourceIds.ID_X = 1;
        ResourceIds.ID_X0 = 33;
        ResourceIds.ID_X2 = 9;
        ResourceIds.ID_X3 = 5;
        ResourceIds.ID_X4 = 6;
        // Steps by two from ID_W5 = 10. ID_Y5 below steps by two again, so no plain-letter field
        // ending in 5 holds 11 or 13.
        ResourceIds.ID_X5 = 12;
        ResourceIds.ID_X6 = 47;
        ResourceIds.ID_Y = 2;
        ResourceIds.ID_Y0 = 34;
        ResourceIds.ID_Y3 = 6;
        ResourceIds.ID_Y4 = 7;
        ResourceIds.ID_Y5 = 14;
        ResourceIds.ID_Y6 = 48;
        ResourceIds.ID_Z = 3;
        ResourceIds.ID_Z0 = 35;
        ResourceIds.ID_Z3 = 7;
        ResourceIds.ID_Z6 = 49;
        ResourceIds.ID_LA0 = 4;
        ResourceIds.ID_LA1 = 36;
        ResourceIds.ID_LA3 = 1;
        ResourceIds.ID_LA4 = 8;
        ResourceIds.ID_LA7 = 50;
        ResourceIds.ID_LB0 = 5;
        ResourceIds.ID_LB1 = 37;
        ResourceIds.ID_LB3 = 2;
        ResourceIds.ID_LB4 = 9;
        ResourceIds.ID_LB7 = 51;
        ResourceIds.ID_LC0 = 6;
        ResourceIds.ID_LC1 = 39;
        ResourceIds.ID_LC3 = 3;
        ResourceIds.ID_LC4 = 10;
        ResourceIds.ID_LC7 = 52;
        ResourceIds.ID_LD0 = 7;
        ResourceIds.ID_LD1 = 40;
        ResourceIds.ID_LD3 = 4;
        ResourceIds.ID_LD4 = 11;
        ResourceIds.ID_LD6 = 1;
        ResourceIds.ID_LD7 = 53;
        ResourceIds.ID_LE0 = 8;
        ResourceIds.ID_LE1 = 41;
        ResourceIds.ID_LE3 = 5;
        ResourceIds.ID_LE4 = 12;
        ResourceIds.ID_LE6 = 2;
        ResourceIds.ID_LE7 = 54;
        ResourceIds.ID_LF0 = 9;
        ResourceIds.ID_LF3 = 6;
        ResourceIds.ID_LF4 = 13;
        ResourceIds.ID_LF6 = 3;
        // Skips 55 and 56 after ID_LE7 = 54. The count then runs by one to ID_LM7 = 64.
        ResourceIds.ID_LF7 = 57;
        ResourceIds.ID_LG0 = 10;
        ResourceIds.ID_LG3 = 7;
        ResourceIds.ID_LG4 = 14;
        ResourceIds.ID_LG6 = 4;
        ResourceIds.ID_LG7 = 58;
        ResourceIds.ID_LH0 = 11;
        ResourceIds.ID_LH1 = 1;
        ResourceIds.ID_LH3 = 8;
        ResourceIds.ID_LH4 = 15;
        ResourceIds.ID_LH6 = 5;
        ResourceIds.ID_LH7 = 59;
        ResourceIds.ID_LI0 = 12;
        ResourceIds.ID_LI1 = 2;
        ResourceIds.ID_LI3 = 9;
        ResourceIds.ID_LI4 = 16;
        ResourceIds.ID_LI5 = 1;
        ResourceIds.ID_LI6 = 6;
        ResourceIds.ID_LI7 = 60;
        ResourceIds.ID_LJ0 = 13;
        ResourceIds.ID_LJ1 = 3;
        ResourceIds.ID_LJ4 = 17;
        ResourceIds.ID_LJ5 = 2;
        ResourceIds.ID_LJ6 = 7;
        ResourceIds.ID_LJ7 = 61;
        ResourceIds.ID_LK0 = 14;
        ResourceIds.ID_LK1 = 4;
        ResourceIds.ID_LK4 = 18;
        ResourceIds.ID_LK6 = 8;
        ResourceIds.ID_LK7 = 62;
        ResourceIds.ID_LL0 = 15;
        ResourceIds.ID_LL1 = 5;
        ResourceIds.ID_LL2 = 1;
        ResourceIds.ID_LL4 = 19;
        ResourceIds.ID_LL6 = 9;
        ResourceIds.ID_LL7 = 63;
        ResourceIds.ID_LM = 1;
        ResourceIds.ID_LM0 = 16;
        ResourceIds.ID_LM1 = 6;
        ResourceIds.ID_LM3 = 1;
        ResourceIds.ID_LM4 = 20;
        ResourceIds.ID_LM5 = 1;
        ResourceIds.ID_LM6 = 10;
        ResourceIds.ID_LM7 = 64;
        ResourceIds.ID_LN = 2;
        ResourceIds.ID_LN5 = 2;
        ResourceIds.ID_LN6 = 11;
        ResourceIds.ID_LO = 3;
        ResourceIds.ID_LO5 = 3;
        ResourceIds.ID_LO6 = 12;
        ResourceIds.ID_LP = 4;
        ResourceIds.ID_LP3 = 1;
        ResourceIds.ID_LP5 = 4;
        ResourceIds.ID_LP6 = 13;
        // ID_LP7 = 1 and ID_LQ7 = 2 start a new count far below ID_LM7 = 64, so the fields ending
        // in 7 are not ordered by letter. ID_LO7 between them is never set.
        ResourceIds.ID_LP7 = 1;
        ResourceIds.ID_LQ = 5;
        ResourceIds.ID_LQ1 = 1;
        ResourceIds.ID_LQ5 = 5;
        ResourceIds.ID_LQ6 = 14;
        ResourceIds.ID_LQ7 = 2;
        ResourceIds.ID_LR = 6;
        ResourceIds.ID_LR0 = 1;
        ResourceIds.ID_LR5 = 6;
        ResourceIds.ID_LR6 = 15;
        ResourceIds.ID_LS = 7;
        ResourceIds.ID_LS0 = 2;
        ResourceIds.ID_LS3 = 1;
        ResourceIds.ID_LS5 = 7;
        ResourceIds.ID_LS6 = 16;
        ResourceIds.ID_LT0 = 3;
        ResourceIds.ID_LT1 = 1;
        ResourceIds.ID_LT2 = 1;
        ResourceIds.ID_LT5 = 8;
        ResourceIds.ID_LT6 = 17;
        ResourceIds.ID_LU0 = 4;
        ResourceIds.ID_LU1 = 2;
        ResourceIds.ID_LU2 = 2;
        ResourceIds.ID_LU5 = 9;
        ResourceIds.ID_LU6 = 18;
        ResourceIds.ID_LV0 = 5;
        ResourceIds.ID_LV2 = 3;
        ResourceIds.ID_LV3 = 1;
        ResourceIds.ID_LV5 = 10;
        ResourceIds.ID_LV6 = 19;
        // ID_LW restarts the bare-suffix count at 1 after ID_LS = 7.
        ResourceIds.ID_LW = 1;
        ResourceIds.ID_LW0 = 6;
        ResourceIds.ID_LW2 = 4;
        ResourceIds.ID_LW3 = 2;
        ResourceIds.ID_LW5 = 11;
        ResourceIds.ID_LW6 = 20;
        ResourceIds.ID_LX0 = 7;
        ResourceIds.ID_LX2 = 5;
        ResourceIds.ID_LX5 = 12;
        ResourceIds.ID_LX6 = 21;
        ResourceIds.ID_LY0 = 8;
        ResourceIds.ID_LY2 = 6;
        ResourceIds.ID_LY5 = 13;
        ResourceIds.ID_LY6 = 22;
        ResourceIds.ID_LZ0 = 9;
        ResourceIds.ID_LZ2 = 7;
        ResourceIds.ID_LZ3 = 1;
        ResourceIds.ID_LZ5 = 14;
        ResourceIds.ID_LZ6 = 23;
        // The arrays below hold two ranges of literal: values from 16842752 to 16844359, and
        // values from 2130968579 to 2130969718. Within every array the smaller range comes first
        // and all entries ascend. All of them fit in int, since 2130969718 is below 2147483647.
        // Inserting a value moves every later element up one position. This array has 29 entries,
        // so valid indexes run 0 to 28, and the last one, at index 28, is 2130969640.
        ResourceIds.STYLEABLE_LA = new int[] { 2130968647, 2130968654, 2130968655, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968895, 2130968920, 2130968921, 2130968949, 2130969048, 2130969056, 2130969062, 2130969063, 2130969066, 2130969085, 2130969106, 2130969238, 2130969337, 2130969394, 2130969403, 2130969404, 2130969519, 2130969523, 2130969628, 2130969640 };
        // A one-element array, so index 0 is its only valid index. Its single value, 16842931, is
        // also the first entry of STYLEABLE_E1 and STYLEABLE_LI2.
        ResourceIds.STYLEABLE_LB = new int[] { 16842931 };
        // Its single value, 16843071, reappears in STYLEABLE_O0, STYLEABLE_Z1, STYLEABLE_A1,
        // STYLEABLE_C1, STYLEABLE_S7 and STYLEABLE_B6.
        ResourceIds.STYLEABLE_LC = new int[] { 16843071 };
        // An empty array, not null. A loop over it runs zero times and its length is 0, but any
        // index read throws ArrayIndexOutOfBoundsException.
        ResourceIds.STYLEABLE_LD = new int[0];
        // Five of its six values, 2130968647, 2130968654, 2130969048, 2130969523 and 2130969640,
        // also occur in STYLEABLE_LA. Only 2130968796 is new.
        ResourceIds.STYLEABLE_LE = new int[] { 2130968647, 2130968654, 2130968796, 2130969048, 2130969523, 2130969640 };
        ResourceIds.STYLEABLE_LF = new int[] { 2130968973, 2130969091 };
        ResourceIds.STYLEABLE_LG = new int[] { 16842994, 2130968704, 2130968705, 2130969226, 2130969227, 2130969332, 2130969471, 2130969473 };
        // Holds exactly the same six values as STYLEABLE_B5, but as a separate object. Comparing
        // the two with == gives false while Arrays.equals gives true, and writing into one leaves
        // the other unchanged.
        ResourceIds.STYLEABLE_LH = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        ResourceIds.STYLEABLE_LI = new int[] { 16842960, 16843161 };
        ResourceIds.STYLEABLE_LJ = new int[] { 16843161, 16843849, 16843850, 16843851 };
        ResourceIds.STYLEABLE_LK = new int[] { 16842964, 16843919, 16844096, 2130968949, 2130968974, 2130969214, 2130969215, 2130969513 };
        ResourceIds.STYLEABLE_LT = new int[] { 2130969506, 2130969507, 2130969510, 2130969511 };
        ResourceIds.STYLEABLE_LU = new int[] { 2130969211, 2130969212 };
        ResourceIds.STYLEABLE_LX = new int[] { 16843033, 2130969496, 2130969626, 2130969627 };
        ResourceIds.STYLEABLE_LY = new int[] { 16843074, 2130969622, 2130969623, 2130969624 };
        // All seven entries come from the lower range, and its first value, 16842804, also opens
        // STYLEABLE_A, STYLEABLE_P0, STYLEABLE_N7, STYLEABLE_S7 and STYLEABLE_X3.
        ResourceIds.STYLEABLE_LZ = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
        // Its last two entries, 2130969564 and 2130969598, together with 2130969022 and 2130969031
        // further in, also occur in STYLEABLE_L5.
        ResourceIds.STYLEABLE_A = new int[] { 16842804, 2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968932, 2130968933, 2130968934, 2130968935, 2130968937, 2130968938, 2130968939, 2130968940, 2130968952, 2130969000, 2130969022, 2130969031, 2130969136, 2130969218, 2130969564, 2130969598 };
        // Only the first two entries come from the lower range, and everything after them is from
        // the upper range. The first upper entry, 2130968579, is the smallest upper-range value
        // anywhere in the class.
        ResourceIds.STYLEABLE_B = new int[] { 16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968618, 2130968619, 2130968620, 2130968621, 2130968640, 2130968680, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968707, 2130968708, 2130968744, 2130968753, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968817, 2130968818, 2130968825, 2130968865, 2130968917, 2130968918, 2130968919, 2130968923, 2130968927, 2130968943, 2130968944, 2130968946, 2130968947, 2130968948, 2130969062, 2130969079, 2130969222, 2130969223, 2130969224, 2130969225, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969365, 2130969366, 2130969367, 2130969393, 2130969395, 2130969411, 2130969414, 2130969415, 2130969416, 2130969449, 2130969452, 2130969453, 2130969454, 2130969483, 2130969484, 2130969530, 2130969575, 2130969577, 2130969578, 2130969579, 2130969581, 2130969582, 2130969583, 2130969584, 2130969592, 2130969593, 2130969642, 2130969643, 2130969645, 2130969646, 2130969686, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710 };
        ResourceIds.STYLEABLE_C = new int[] { 2130968648, 2130968658, 2130968660, 2130969064, 2130969281, 2130969344, 2130969685 };
        ResourceIds.STYLEABLE_K = new int[] { 16843065, 2130969053, 2130969086, 2130969293, 2130969464, 2130969466, 2130969653, 2130969656, 2130969658 };
        ResourceIds.STYLEABLE_T = new int[] { 2130968656, 2130968949, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130969057, 2130969358, 2130969360, 2130969361 };
        ResourceIds.STYLEABLE_U = new int[] { 2130969101 };
        // Its last four entries are exactly the four values of STYLEABLE_LA2. STYLEABLE_T holds
        // three of them, lacking 2130969364.
        ResourceIds.STYLEABLE_V = new int[] { 16843039, 16843840, 2130968656, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968673, 2130968674, 2130968675, 2130969040, 2130969358, 2130969360, 2130969361, 2130969364, 2130969458, 2130969461 };
        ResourceIds.STYLEABLE_N0 = new int[] { 2130968622 };
        // Its first value, 16843071, is the sole entry of STYLEABLE_LC, and the second is the next
        // number up.
        ResourceIds.STYLEABLE_O0 = new int[] { 16843071, 16843072, 2130968722, 2130968723, 2130968724, 2130968726, 2130968727, 2130968728, 2130968856, 2130968857, 2130968859, 2130968860, 2130968862 };
        ResourceIds.STYLEABLE_P0 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968747, 2130968748, 2130968751, 2130968752, 2130968754, 2130968755, 2130968756, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968769, 2130968770, 2130968771, 2130968773, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968962, 2130969055, 2130969067, 2130969071, 2130969435, 2130969458, 2130969461, 2130969468, 2130969594, 2130969603 };
        ResourceIds.STYLEABLE_F1 = new int[] { 2130968746, 2130968765, 2130968766, 2130968767, 2130969455, 2130969474, 2130969475 };
        ResourceIds.STYLEABLE_N1 = new int[] { 2130969087, 2130969089, 2130969090 };
        ResourceIds.STYLEABLE_O1 = new int[] { 2130968785, 2130968788 };
        // Its middle value, 2130969273, is the only entry of STYLEABLE_S4.
        ResourceIds.STYLEABLE_R1 = new int[] { 2130968786, 2130969273, 2130969456 };
        ResourceIds.STYLEABLE_V1 = new int[] { 2130968800, 2130968801, 2130968863, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968985, 2130969033, 2130969284, 2130969444, 2130969446, 2130969514, 2130969628, 2130969630, 2130969631, 2130969641 };
        ResourceIds.STYLEABLE_W1 = new int[] { 2130969149, 2130969150 };
        // Contains 16844359, the largest lower-range value in the class. It also contains
        // 16843173, which opens STYLEABLE_Y1B.
        ResourceIds.STYLEABLE_X1 = new int[] { 16843173, 16843551, 16844359, 2130968623, 2130969132 };
        ResourceIds.STYLEABLE_Y1 = new int[] { 16843015, 2130968702, 2130968709, 2130968710 };
        // Long and nearly the same as STYLEABLE_C1, but the two part ways early. Both agree at
        // indexes 0 to 12, ending with 16843072. At index 13 this array holds 16843551 while
        // STYLEABLE_C1 holds 16843189, so the same index names different values in the two.
        ResourceIds.STYLEABLE_Z1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968629, 2130968662, 2130968663, 2130968664, 2130968740, 2130968845, 2130968846, 2130968931, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969044, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969209, 2130969213, 2130969326, 2130969327, 2130969373, 2130969380, 2130969386, 2130969405, 2130969406, 2130969407, 2130969661, 2130969663, 2130969665, 2130969692 };
        ResourceIds.STYLEABLE_A1 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968662, 2130968663, 2130968664, 2130968740, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968842, 2130968845, 2130968846, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969044, 2130969143, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969209, 2130969210, 2130969213 };
        ResourceIds.STYLEABLE_B1 = new int[] { 2130968848, 2130969385 };
        // Has 16843189, 16843190, 2130968841 and 2130968915, which STYLEABLE_Z1 lacks. It lacks
        // 2130969169, 2130969192, 2130969405, 2130969406, 2130969661 and 2130969692, which
        // STYLEABLE_Z1 has.
        ResourceIds.STYLEABLE_C1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968629, 2130968662, 2130968663, 2130968664, 2130968740, 2130968841, 2130968845, 2130968846, 2130968915, 2130968931, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969044, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969193, 2130969194, 2130969195, 2130969196, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969209, 2130969213, 2130969326, 2130969327, 2130969373, 2130969380, 2130969386, 2130969407, 2130969663, 2130969665 };
        ResourceIds.STYLEABLE_D1 = new int[] { 2130969131, 2130969512 };
        ResourceIds.STYLEABLE_E1 = new int[] { 16842931, 2130969146, 2130969147, 2130969148, 2130969197, 2130969207, 2130969208 };
        ResourceIds.STYLEABLE_F1B = new int[] { 2130968638, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968896, 2130968897, 2130968898, 2130969290 };
        ResourceIds.STYLEABLE_G1 = new int[] { 2130968636, 2130968637, 2130968661, 2130968803, 2130968936, 2130969039, 2130969482, 2130969610 };
        ResourceIds.STYLEABLE_H1 = new int[] { 2130968799, 2130968949, 2130968983, 2130969055, 2130969468, 2130969472 };
        ResourceIds.STYLEABLE_I1 = new int[] { 2130968665, 2130968666 };
        ResourceIds.STYLEABLE_L1 = new int[] { 16842766, 2130968656, 2130968657, 2130968679, 2130968949, 2130968962, 2130968991, 2130968992, 2130969055, 2130969065, 2130969283, 2130969401, 2130969435, 2130969458, 2130969461, 2130969468, 2130969681 };
        // Its single value, 2130968665, is also the first of the two in STYLEABLE_I1.
        ResourceIds.STYLEABLE_M1 = new int[] { 2130968665 };
        ResourceIds.STYLEABLE_O1B = new int[] { 2130969116, 2130969219 };
        ResourceIds.STYLEABLE_R1B = new int[] { 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029 };
        ResourceIds.STYLEABLE_S1 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969021, 2130969030, 2130969031, 2130969032, 2130969670 };
        ResourceIds.STYLEABLE_T1 = new int[] { 16843017, 16843264, 2130969034 };
        ResourceIds.STYLEABLE_X1B = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        ResourceIds.STYLEABLE_Y1B = new int[] { 16843173, 16844052 };
        ResourceIds.STYLEABLE_Z1B = new int[] { 2130968625, 2130968676, 2130968696, 2130968864, 2130968884, 2130969080, 2130969081, 2130969082, 2130969083, 2130969356, 2130969437, 2130969438, 2130969441, 2130969694 };
        // Four entries, the same values that end STYLEABLE_V.
        ResourceIds.STYLEABLE_LA2 = new int[] { 2130969358, 2130969360, 2130969361, 2130969364 };
        ResourceIds.STYLEABLE_LB2 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968888, 2130969037, 2130969326, 2130969328, 2130969661, 2130969663, 2130969665 };
        // Shares its first 16 entries with STYLEABLE_LE2, then differs at index 16, where it holds
        // 2130969696 and STYLEABLE_LE2 holds 2130969695. Both have 21 entries.
        ResourceIds.STYLEABLE_LC2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968888, 2130969037, 2130969326, 2130969328, 2130969663, 2130969665, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700 };
        ResourceIds.STYLEABLE_LD2 = new int[] { 2130968888, 2130968931, 2130969037, 2130969129, 2130969328, 2130969373, 2130969375, 2130969376, 2130969377, 2130969378, 2130969476, 2130969663 };
        ResourceIds.STYLEABLE_LE2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968888, 2130969037, 2130969326, 2130969328, 2130969663, 2130969665, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699 };
        ResourceIds.STYLEABLE_LF2 = new int[] { 2130969037, 2130969328, 2130969329, 2130969330, 2130969346, 2130969348, 2130969349, 2130969667, 2130969668, 2130969669, 2130969688, 2130969689, 2130969690 };
        ResourceIds.STYLEABLE_LG2 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968662, 2130968663, 2130968664, 2130968740, 2130968845, 2130968846, 2130969044, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969209, 2130969213, 2130969282, 2130969286, 2130969292, 2130969296 };
        ResourceIds.STYLEABLE_LH2 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968921, 2130968925, 2130969287, 2130969467 };
        ResourceIds.STYLEABLE_LI2 = new int[] { 16842931, 16842996, 16842997, 16843137 };
        ResourceIds.STYLEABLE_LJ2 = new int[] { 2130969084, 2130969088 };
        ResourceIds.STYLEABLE_LM2 = new int[] { 16843436, 16843437 };
        ResourceIds.STYLEABLE_LN2 = new int[] { 2130968649, 2130968650, 2130968651, 2130968652 };
        ResourceIds.STYLEABLE_LO2 = new int[] { 2130969250, 2130969251, 2130969252, 2130969253, 2130969254 };
        ResourceIds.STYLEABLE_LP2 = new int[] { 16843296 };
        ResourceIds.STYLEABLE_LR2 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968656, 2130968657, 2130968872, 2130968949, 2130969066, 2130969068, 2130969069, 2130969070, 2130969072, 2130969073, 2130969435, 2130969458, 2130969461, 2130969515, 2130969516 };
        ResourceIds.STYLEABLE_L2 = new int[] { 2130968745, 2130969455, 2130969475 };
        ResourceIds.STYLEABLE_P2 = new int[] { 16843277, 2130968905, 2130968906, 2130968907, 2130968908, 2130969342, 2130969413, 2130969716, 2130969717, 2130969718 };
        // Its first four entries, 16843191 to 16843194, sit at indexes 1 to 4 of STYLEABLE_LR2, so
        // a shared value does not mean a shared position.
        ResourceIds.STYLEABLE_Y2 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969098, 2130969109, 2130969110, 2130969117, 2130969118, 2130969122 };
        ResourceIds.STYLEABLE_J3 = new int[] { 16843237, 2130968725, 2130968747, 2130968749, 2130968750, 2130968751, 2130969435, 2130969458, 2130969461, 2130969508, 2130969515, 2130969516 };
        // Same two values as STYLEABLE_N3 on the next line, held in a separate object. The second
        // value, 2130969682, is the only entry of STYLEABLE_F5.
        ResourceIds.STYLEABLE_K3 = new int[] { 2130968709, 2130969682 };
        ResourceIds.STYLEABLE_N3 = new int[] { 2130968709, 2130969682 };
        // The pair 2130969458, 2130969461 recurs in many longer arrays, including STYLEABLE_V,
        // STYLEABLE_P0, STYLEABLE_L1, STYLEABLE_R3 and STYLEABLE_B6.
        ResourceIds.STYLEABLE_Q3 = new int[] { 2130969458, 2130969461 };
        // Differs from STYLEABLE_X3 below only in its first entry, 16843958 here against 16842804
        // there.
        ResourceIds.STYLEABLE_T3 = new int[] { 16843958, 16844159, 2130969218 };
        ResourceIds.STYLEABLE_X3 = new int[] { 16842804, 16844159, 2130969218 };
        ResourceIds.STYLEABLE_B3 = new int[] { 2130968787, 2130969130 };
        ResourceIds.STYLEABLE_C3 = new int[] { 2130969336, 2130969520, 2130969629 };
        ResourceIds.STYLEABLE_G3 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
        ResourceIds.STYLEABLE_H3 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968624, 2130968849, 2130969072, 2130969073, 2130969345, 2130969465, 2130969648 };
        ResourceIds.STYLEABLE_I3 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969400, 2130969517 };
        ResourceIds.STYLEABLE_J3B = new int[] { 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302 };
        ResourceIds.STYLEABLE_K3B = new int[] { 2130968628, 2130968629, 2130968931, 2130969325, 2130969327, 2130969373, 2130969405, 2130969406, 2130969407, 2130969663 };
        ResourceIds.STYLEABLE_L3 = new int[] { 2130969347, 2130969350 };
        ResourceIds.STYLEABLE_M3 = new int[] { 2130968633, 2130968885, 2130969143, 2130969303, 2130969326, 2130969469 };
        ResourceIds.STYLEABLE_N3B = new int[] { 2130968909, 2130969144 };
        ResourceIds.STYLEABLE_O3 = new int[] { 2130969561, 2130969562, 2130969563 };
        ResourceIds.STYLEABLE_P3 = new int[] { 2130968656, 2130968949, 2130969096, 2130969103, 2130969104, 2130969108, 2130969120, 2130969121, 2130969122, 2130969135, 2130969288 };
        ResourceIds.STYLEABLE_Q3B = new int[] { 2130969047, 2130969289 };
        // Shares 2130969096, 2130969103, 2130969104, 2130969122 and 2130969288 with STYLEABLE_P3.
        ResourceIds.STYLEABLE_R3 = new int[] { 16842964, 16842973, 16843039, 2130968949, 2130969047, 2130969096, 2130969100, 2130969102, 2130969103, 2130969104, 2130969105, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969119, 2130969122, 2130969288, 2130969458, 2130969461 };
        ResourceIds.STYLEABLE_N4 = new int[] { 2130968784, 2130969559 };
        ResourceIds.STYLEABLE_O4 = new int[] { 2130968639, 2130968928, 2130968929, 2130968930, 2130969216, 2130969278, 2130969285, 2130969331, 2130969340, 2130969352, 2130969436, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969649, 2130969650, 2130969651 };
        ResourceIds.STYLEABLE_P4 = new int[] { 16843126, 16843465, 2130969355 };
        ResourceIds.STYLEABLE_Q4 = new int[] { 2130969505 };
        ResourceIds.STYLEABLE_R4 = new int[] { 16842972, 16843551, 2130969185, 2130969326, 2130969692 };
        ResourceIds.STYLEABLE_S4 = new int[] { 2130969273 };
        ResourceIds.STYLEABLE_U4 = new int[] { 2130969294, 2130969684 };
        ResourceIds.STYLEABLE_V4 = new int[] { 2130969357, 2130969363 };
        ResourceIds.STYLEABLE_W4 = new int[] { 16842948, 16842987, 16842993, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130969145, 2130969434, 2130969481, 2130969497 };
        ResourceIds.STYLEABLE_X4 = new int[] { 2130969092 };
        ResourceIds.STYLEABLE_Z4 = new int[] { 2130968672 };
        // Contains 16843296, the only entry of STYLEABLE_LP2.
        ResourceIds.STYLEABLE_B4 = new int[] { 16842970, 16843039, 16843296, 16843364, 2130968789, 2130968840, 2130968911, 2130969042, 2130969074, 2130969142, 2130969408, 2130969409, 2130969447, 2130969448, 2130969518, 2130969527, 2130969693 };
        ResourceIds.STYLEABLE_C4 = new int[] { 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877 };
        ResourceIds.STYLEABLE_N4B = new int[] { 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130969458, 2130969461, 2130969515, 2130969516 };
        ResourceIds.STYLEABLE_O4B = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969045, 2130969046, 2130969133, 2130969134, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969619, 2130969620, 2130969621, 2130969625, 2130969653, 2130969654, 2130969655, 2130969657 };
        ResourceIds.STYLEABLE_P4B = new int[] { 2130969478, 2130969479, 2130969480 };
        ResourceIds.STYLEABLE_Q4B = new int[] { 16843039, 2130968613, 2130968630, 2130968653, 2130968656, 2130968657, 2130968949, 2130969279 };
        // Contains 16843126, which also opens STYLEABLE_P4. Its last entry, 2130969394, also
        // appears in STYLEABLE_LA.
        ResourceIds.STYLEABLE_Z4B = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969394 };
        ResourceIds.STYLEABLE_A5 = new int[] { 16842960, 2130968847 };
        ResourceIds.STYLEABLE_B5 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        ResourceIds.STYLEABLE_C5 = new int[] { 16843161 };
        ResourceIds.STYLEABLE_D5 = new int[] { 2130968912 };
        ResourceIds.STYLEABLE_E5 = new int[] { 16843044, 16843045, 16843074, 2130969470, 2130969490, 2130969528, 2130969529, 2130969531, 2130969616, 2130969617, 2130969618, 2130969652, 2130969659, 2130969660 };
        ResourceIds.STYLEABLE_F5 = new int[] { 2130969682 };
        ResourceIds.STYLEABLE_G5 = new int[] { 16842754, 16842994, 16843087 };
        // Twenty-six entries covering 2130969532 to 2130969558 one by one except for 2130969555.
        // Every entry after index 22 is therefore one more than its index would suggest.
        ResourceIds.STYLEABLE_K5 = new int[] { 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969556, 2130969557, 2130969558 };
        ResourceIds.STYLEABLE_L5 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969022, 2130969031, 2130969564, 2130969598 };
        ResourceIds.STYLEABLE_Z5 = new int[] { 2130969596 };
        ResourceIds.STYLEABLE_B6 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968975, 2130969049, 2130969050, 2130969051, 2130969052, 2130969058, 2130969059, 2130969060, 2130969061, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969382, 2130969383, 2130969384, 2130969397, 2130969398, 2130969399, 2130969458, 2130969461, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969524, 2130969525, 2130969526 };
        ResourceIds.STYLEABLE_N7 = new int[] { 16842804, 2130968960, 2130968961 };
        // Contains the run 2130968850 to 2130968855, which also appears in STYLEABLE_LA.
        ResourceIds.STYLEABLE_R7 = new int[] { 16842927, 16843072, 2130968703, 2130968797, 2130968798, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130969238, 2130969239, 2130969280, 2130969288, 2130969334, 2130969335, 2130969394, 2130969519, 2130969521, 2130969522, 2130969628, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639 };
        ResourceIds.STYLEABLE_S7 = new int[] { 16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968656 };
        ResourceIds.STYLEABLE_T7 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969661 };
        ResourceIds.STYLEABLE_U7 = new int[] { 16842960, 2130968646, 2130968843, 2130968844, 2130968945, 2130969144, 2130969323, 2130969373, 2130969498, 2130969662, 2130969664 };
        ResourceIds.STYLEABLE_V7 = new int[] { 2130968847, 2130969429, 2130969430, 2130969431, 2130969432 };
        // Its first entry, 16842752, is the smallest value anywhere in the class.
        ResourceIds.STYLEABLE_W7 = new int[] { 16842752, 16842970, 2130969359, 2130969362, 2130969608 };
        ResourceIds.STYLEABLE_X7 = new int[] { 16842964, 2130968656, 2130968657 };
        // Its one value, 16842948, opens STYLEABLE_Z1, STYLEABLE_A1, STYLEABLE_C1, STYLEABLE_LG2
        // and STYLEABLE_W4.
        ResourceIds.STYLEABLE_Y7 = new int[] { 16842948 };
        // The last assignment of the block. Once it completes, class initialization ends and every
        // field the block covers holds its final value.
        ResourceIds.STYLEABLE_Z7 = new int[] { 16842960, 16842994, 16842995 };
    }
}
