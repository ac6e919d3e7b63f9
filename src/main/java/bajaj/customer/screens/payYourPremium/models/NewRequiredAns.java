package bajaj.customer.screens.payYourPremium.models;

/**
 * Travel answer of a DGH date question: country, city, arrival and departure date (or number of
 * days). It travels as JSON in the answer's description.
 */
public class NewRequiredAns {
    private String country;
    private String city;
    private String arrivalDate;
    private String departureDate;

    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getArrivalDate() { return arrivalDate; }
    public void setArrivalDate(String arrivalDate) { this.arrivalDate = arrivalDate; }
    public String getDepartureDate() { return departureDate; }
    public void setDepartureDate(String departureDate) { this.departureDate = departureDate; }
}
