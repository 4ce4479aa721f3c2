/*
 * Groups a user's name, contact details, language and notification choices; only this package can
 * construct one.
 */
package com.zalvitor.taxidriver.orderapp.model.other;

public class Profile {

    public String firstName;
    public String lastName;
    public String phone;
    public String email;
    public String language;
    public boolean notification;
    public boolean receiveEmail;

    Profile()
    {

    }

}
