/*
 * Single-method callback that receives an integer position from its caller.
 */
package bajaj.customer.screens.listner;

public interface SetDataListner {
    public void setData(int positionn);

}
