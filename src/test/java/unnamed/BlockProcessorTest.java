package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.f;

import org.junit.Test;

public class BlockProcessorTest {

	@Test
	public void fieldsMixAsTheCodeSays() {
		f state = new f();
		// BitsliceRound: bS ends as bq ^ ce ^ z ^ bS, bf as ca ^ (r & ~b & z)
		state.bq = 0b0001; state.ce = 0b0010; state.z = 0b0100; state.bS = 0b1000;
		state.ca = 0b1000; state.b = 0b0011; state.r = 0b0101;
		BlockProcessor round = new BitsliceRound(state, (byte) 0);
		round.process(null, null);
		assertEquals(0b1111, state.bS);
		assertEquals(0b1100, state.bf);

		// StateBlockCipher: bC ends as (bZ ^ (bn & ~I) ^ bC ^ af) & P, bp as H & (the same before & P)
		state = new f();
		state.bZ = 0b0001; state.bn = 0b0110; state.I = 0b0100; state.bC = 0b1000; state.P = 0b1011; state.H = 0b0110;
		BlockProcessor cipher = new StateBlockCipher(state, (byte) 0);
		cipher.process(null, null);
		assertEquals(0b1011, state.bC);
		assertEquals(0b0010, state.bp);

		// GmsBlockProcessor: with k = 0, R ends as bL ^ R
		state = new f();
		state.bL = 0b1100; state.R = 0b1010;
		new GmsBlockProcessor(state, (byte) 0).process(null, null);
		assertEquals(0b0110, state.R);
	}

	@Test
	public void aCallStartsFromWhatTheLastCallOnTheSameStateLeft() {
		f state = new f();
		state.bq = 0x5a5a; state.z = 0x0ff0; state.ce = 0x3c3c; state.bS = 0x0101;
		BlockProcessor round = new BitsliceRound(state, (byte) 1);
		round.process(null, null);
		int expected = state.bq ^ state.ce ^ state.z ^ state.bS;
		round.process(null, null);
		assertEquals(expected, state.bS);
	}
}
