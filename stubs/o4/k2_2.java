// Stand-in for the asset-delivery internals' mapper of pack states to a task (L).
package o4;

import java.util.Map;

import y4.m_2;

public interface k2_2 {
	m_2 L (Map states);
}
