/*
 * One page of a paged ticket listing with its counters; tickets starts as an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TicketPage {
	public List<Ticket> tickets = new ArrayList<Ticket>();
	public int total;
	public int perPage;
	public int pageAll;
	public int pageNow;
	public boolean paged;
}
