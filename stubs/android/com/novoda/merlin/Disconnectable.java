/* Stand-in for the Merlin library (com.novoda:merlin), which no registry here serves: called members only. */
package com.novoda.merlin;

public interface Disconnectable {
    void onDisconnect();
}
